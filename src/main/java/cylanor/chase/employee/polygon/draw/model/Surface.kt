/*
 * Holds a polygon as an outline of LatLng points plus a list of holes, and writes it to a Parcel
 * so it can pass between Android components. writeToParcel and createFromParcel must keep the same
 * order: the outline list, then a hole count, then one typed list per hole.
 */
package cylanor.chase.employee.polygon.draw.model

import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.maps.model.LatLng

data class Surface(
    internal val outline: MutableList<LatLng> = mutableListOf(),
    internal val holes: MutableList<List<LatLng>> = mutableListOf(emptyList())
) : Parcelable {
    fun addPoint(point: LatLng) {
        outline.add(point)
    }

    companion object CREATOR : Parcelable.Creator<Surface> {
        override fun createFromParcel(parcel: Parcel): Surface {
            val outline = mutableListOf<LatLng>()
            parcel.readTypedList(outline, LatLng.CREATOR)

            val holesSize = parcel.readInt()
            val holes = mutableListOf<List<LatLng>>()

            // A count of zero reads no hole lists, so holes comes back empty.
            if (holesSize > 0) {
                for (i in 1..holesSize) {
                    val tmp = mutableListOf<LatLng>()
                    parcel.readTypedList(tmp, LatLng.CREATOR)
                    holes.add(tmp)
                }
            }
            return Surface(outline, holes)
        }

        override fun newArray(size: Int): Array<Surface?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(outline.toList())

        parcel.writeInt(holes.size)
        for (hole in holes) {
            parcel.writeTypedList(hole.toList())
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
