/*
 * Measures the distance between two map points, treating the Earth as a sphere of the given
 * radius.
 */
package cylanor.chase.employee.utils

import com.google.android.gms.maps.model.LatLng
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

object DistanceCalculator {
    private const val EARTH_RADIUS_METERS = 6371008.8

    /**
     * Great-circle (haversine) distance between two points, in metres.
     */
    fun greatCircleInMeters(from: LatLng, to: LatLng): Double {
        val lat1 = Math.toRadians(from.latitude)
        val lat2 = Math.toRadians(to.latitude)
        val dLat = lat2 - lat1
        val dLon = Math.toRadians(to.longitude - from.longitude)
        // Worked example for one degree of latitude along a meridian: dLat is about 0.017453 and a
        // is about 7.615e-5. That gives 2 × 6371008.8 × 0.0087266, about 111195 metres.
        val a = sin(dLat / 2).pow(2) + cos(lat1) * cos(lat2) * sin(dLon / 2).pow(2)
        return 2 * EARTH_RADIUS_METERS * asin(sqrt(a))
    }
}
