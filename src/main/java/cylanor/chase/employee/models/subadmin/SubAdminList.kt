/*
 * Carries a Gson-read list response and writes it into a Parcel by hand so it can pass between
 * Android components. writeToParcel and CREATOR must keep the same order: two strings, a null
 * flag, then the size and each item.
 */
package cylanor.chase.employee.models.subadmin

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class SubAdminList(
   @Expose
   @SerializedName("success")
   var success: String?,
   @Expose
   @SerializedName("message")
   var message: String?,
   @Expose
   @SerializedName("sub_employee_list")
   var sub_employee_list: List<Sub_employee_list>?
) : Parcelable{

   override fun describeContents() = 0

   override fun writeToParcel(dest: Parcel, flags: Int) {
      with(dest) {
         writeString(success)
         writeString(message)
         // a 0 flag marks a null list, otherwise the size and the items follow
         val list = sub_employee_list
         if (list == null) {
            writeInt(0)
         } else {
            writeInt(1)
            writeInt(list.size)
            for (item in list) {
               item.writeToParcel(this, flags)
            }
         }
      }
   }

   companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<SubAdminList> = object : Parcelable.Creator<SubAdminList> {
         override fun createFromParcel(source: Parcel): SubAdminList {
            val success = source.readString()
            val message = source.readString()
            // Any nonzero flag means a list follows, so a null list comes back as null and an
            // empty one as empty.
            val list = if (source.readInt() == 0) {
               null
            } else {
               val size = source.readInt()
               // A written size of 0 yields an empty ArrayList and skips the loop.
               val items = ArrayList<Sub_employee_list>(size)
               for (i in 0 until size) {
                  // Each item is read with its Parcelable.Creator and must consume exactly what
                  // item.writeToParcel wrote.
                  items.add(parcelableCreator<Sub_employee_list>().createFromParcel(source))
               }
               items
            }
            return SubAdminList(success, message, list)
         }
         override fun newArray(size: Int): Array<SubAdminList?> = arrayOfNulls(size)
      }
   }
}
