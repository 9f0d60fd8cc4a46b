/*
 * Converts between screen pixel coordinates and map positions through the GoogleMap's projection,
 * so each result depends on the camera at the time of the call.
 */
package cylanor.chase.employee.polygon.draw.converter

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.LatLng

import de.lighti.clipper.Point

import kotlin.Pair

/**
 * Converts between screen points and [LatLng] positions.
 * Uses the GoogleMap projection
 */
class MapProjectionPointConverter(private val map: GoogleMap) : PointToLatLngConverter {
    override fun toLatLng(point: Pair<Int, Int>): LatLng {
        // A Pair argument resolves to the private extension below, not to the Projection member.
        return map.projection.fromScreenLocation(point)
    }

    override fun toLongPoint(latLng: LatLng): Point.LongPoint {
        val androidPoint = map.projection.toScreenLocation(latLng)

        // Pixel coordinates are widened to Long for Clipper's LongPoint.
        return de.lighti.clipper.Point.LongPoint(androidPoint.x.toLong(), androidPoint.y.toLong())
    }

    private fun Projection.fromScreenLocation(pair: Pair<Int, Int>): LatLng {
        return this.fromScreenLocation(android.graphics.Point(pair.first, pair.second))
    }
}
