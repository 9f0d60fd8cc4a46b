package cylanor.chase.employee.polygon.draw.converter

import com.google.android.gms.maps.model.LatLng

import de.lighti.clipper.Point

import kotlin.Pair

/**
 * Converts between screen points and [LatLng] positions.
 * Using different methods (eg MapProjectionPointConverter)
 */
interface PointToLatLngConverter {
    /**
     * Takes screen pixel coordinates as (x, y).
     */
    fun toLatLng(point: Pair<Int, Int>): LatLng
    /**
     * Returns screen coordinates as a Clipper LongPoint.
     */
    fun toLongPoint(latLng: LatLng): Point.LongPoint
}
