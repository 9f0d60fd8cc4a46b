/*
 * Snaps a recorded GPS track to nearby roads by calling the Google Roads API snapToRoads endpoint
 * and returns the snapped coordinates. doInBackground builds the request from the first parameter
 * list with buildRequestUrl, opens a GET connection, reads the whole body with readStream and
 * parses the snappedPoints array into LatLng values. Any exception while connecting or parsing
 * comes back as an error response. With interpolate=true, the result can hold more points than
 * were sent.
 */
package cylanor.chase.employee.tasks

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.fenvezo.core.tasks.BaseAsyncTask
import com.fenvezo.core.tasks.Response
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import org.json.JSONObject

class GetSnappedRoadTask(context: Context, listener: Response.Listener<List<LatLng>>) : BaseAsyncTask<List<LatLng>, Any, List<LatLng>>(listener, context) {

    /**
     * Only params[0] is used; any further lists are ignored.
     */
    override fun doInBackground(vararg params: List<LatLng>): Response<List<LatLng>> {
        val snappedRoads = arrayListOf<LatLng>()
        val connection: HttpURLConnection
        val responseCode: Int
        try {
            connection = URL(buildRequestUrl(params[0])).openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connect()
            responseCode = connection.responseCode
        } catch (ex: Exception) {
            ex.printStackTrace()
            return Response.error(ex)
        }
        if (responseCode == HttpURLConnection.HTTP_OK) {
            try {
                val stream = readStream(BufferedInputStream(connection.inputStream))
                // Loop through the array elements
                val snappedPoints = JSONObject(stream).getJSONArray("snappedPoints")
                val count = snappedPoints.length()
                // The guard is needed because a do-while runs its body once even for an empty
                // array, and get(0) would throw.
                if (count > 0) {
                    var i = 0
                    do {
                        val point = (snappedPoints.get(i) as JSONObject).getJSONObject("location")
                        val latitude = point.getDouble("latitude")
                        val longitude = point.getDouble("longitude")
                        snappedRoads.add(LatLng(latitude, longitude))
                    } while (++i < count)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                return Response.error(ex)
            } finally {
                // Released whether parsing succeeds or fails.
                connection.disconnect()
            }
        }

        return Response.success(snappedRoads)
    }


    private fun readStream(inputStream: BufferedInputStream): String {
        val reader = BufferedReader(InputStreamReader(inputStream))
        val stringBuilder = StringBuilder()
        // Lines are joined with no separator, which does no harm to a JSON body.
        reader.forEachLine { stringBuilder.append(it) }
        return stringBuilder.toString()
    }

    private fun buildRequestUrl(trackPoints: List<LatLng>?): String {
        val urlBuilder = StringBuilder()
        urlBuilder.append("https://roads.googleapis.com/v1/snapToRoads?path=")
        if (!trackPoints.isNullOrEmpty()) {
            // Lists of more than 100 points are cut with subList(0, 99), which keeps indices 0
            // through 98; e.g. 150 points send 99.
            if (trackPoints.size > 100) {
                trackPoints.subList(0, 99).forEach {
                    // "%.5f" adds no padding, and Locale.US always prints a dot as the decimal
                    // separator.
                    urlBuilder.append(String.format(Locale.US, "%.5f", it.latitude)).append(",").append(String.format(Locale.US, "%.5f", it.longitude)).append("|")
                }
            } else trackPoints.forEach {
                // Each point becomes "lat,lng|"; e.g. (12.3456789, 77.1) gives
                // "12.34568,77.10000|".
                urlBuilder.append(String.format(Locale.US, "%.5f", it.latitude)).append(",").append(String.format(Locale.US, "%.5f", it.longitude)).append("|")
            }
        }

        // Removes the '|' left after the last point.
        urlBuilder.delete(urlBuilder.length - 1, urlBuilder.length)
        urlBuilder.append("&interpolate=true")
        urlBuilder.append(String.format("&key=%s", "YOUR_API_KEY"))


        return urlBuilder.toString()
    }

}
