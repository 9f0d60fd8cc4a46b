/*
 * Supports a map screen of location history. Two methods read JSON from a map marker's snippet and
 * show it in a dialog. processApiResponse turns a location-history response into an ordered list
 * of coordinate and MarkerInfoModel pairs, the same type the first dialog reads back from a
 * snippet. drawArrowHead computes the bearing between two points, downloads a direction arrow
 * image for that bearing, places it inside a bitmap of double size and emits a DrawModel through
 * an RxJava emitter. The remaining helpers measure the distance between two coordinates and render
 * a text layout into a bitmap for a marker icon.
 */
package cylanor.chase.employee.location

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.location.Location
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.ObservableEmitter
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import java.text.DecimalFormat
import java.util.Locale
import cylanor.chase.employee.R
import cylanor.chase.employee.models.AppointmentList
import cylanor.chase.employee.models.LocationHistoryResponse
import cylanor.chase.employee.models.MarkerInfoModel
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.color
import cylanor.chase.employee.utils.getAddressName
import cylanor.chase.employee.utils.hide
import cylanor.chase.employee.utils.show

object LocationUtils {

    /**
     * Parses the marker snippet as MarkerInfoModel JSON and fills an info dialog from it. Returns
     * true once the dialog is shown, and false with nothing shown when the snippet is null.
     * Invalid JSON throws from fromJson, which sits outside every try block here.
     */
    fun showLocationInfoDialog(context: Context, marker: Marker): Boolean {
        if (marker.snippet != null) {
            val gson = Gson()
            val listType = object : TypeToken<MarkerInfoModel>() {}.type
            val markerInfoModel = gson.fromJson<MarkerInfoModel>(marker.snippet, listType)

            val dialog = Dialog(context)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

            dialog.setContentView(R.layout.item_marker_info_window)
            // With no name, the row falls back to an address looked up from the model's lat and
            // lon strings, so models built with name "" still show a place.
            if (TextUtils.isEmpty(markerInfoModel.name)) {
                dialog.findViewById<TextView>(R.id.location).text =
                    getAddressName(context, markerInfoModel.lat, markerInfoModel.lon)
            } else {
                dialog.findViewById<TextView>(R.id.location).text = markerInfoModel.name
            }
            // The width is set on the window's attribute object after setContentView; a null
            // window skips this step.
            val lp = dialog.window?.attributes
            lp?.width = WindowManager.LayoutParams.MATCH_PARENT

            // Any exception in this block stops filling the rows below it, but the dialog is still
            // shown afterwards with whatever was already set.
            try {
                dialog.findViewById<TextView>(R.id.date).text = markerInfoModel.time

                // battery
                if (TextUtils.isEmpty(markerInfoModel.batteryStatus)) {
                    hide(dialog.findViewById<LinearLayout>(R.id.batteryLayout))
                } else {
                    show(dialog.findViewById<LinearLayout>(R.id.batteryLayout))
                    dialog.findViewById<TextView>(R.id.batteryStatus).text =
                        markerInfoModel.batteryStatus
                }

                // speed
                if (TextUtils.isEmpty(markerInfoModel.speed)) {
                    hide(dialog.findViewById<LinearLayout>(R.id.speedLayout))
                } else {
                    show(dialog.findViewById<LinearLayout>(R.id.speedLayout))
                    dialog.findViewById<TextView>(R.id.speed).text = markerInfoModel.speed
                }

                // accuracy
                if (TextUtils.isEmpty(markerInfoModel.accuracy)) {
                    hide(dialog.findViewById<LinearLayout>(R.id.accuracyLayout))
                } else {
                    show(dialog.findViewById<LinearLayout>(R.id.accuracyLayout))
                    try {
                        // Accuracy is parsed as a number and printed with at most two decimals, so
                        // "5.678" becomes "5.68 Metres" and "12" becomes "12 Metres". A
                        // non-numeric value throws here, is caught, and leaves the row visible
                        // with the layout's own text.
                        dialog.findViewById<TextView>(R.id.accuracy).text = String.format(
                            Locale.getDefault(),
                            "%s %s",
                            DecimalFormat("##.##").format(markerInfoModel.accuracy.toDouble()),
                            "Metres"
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // gps
                if (TextUtils.isEmpty(markerInfoModel.gpsStatus)) {
                    hide(dialog.findViewById<LinearLayout>(R.id.gpsLayout))

                } else {
                    show(dialog.findViewById<LinearLayout>(R.id.gpsLayout))
                    // Only the exact string "1" counts as on and is shown in green. Any other
                    // non-empty value, such as "0" or "true", is shown as off in red, and the
                    // internet row below follows the same rule.
                    if (markerInfoModel.gpsStatus == "1") {
                        dialog.findViewById<TextView>(R.id.gpsStatus).text =
                            context.getString(R.string.on).toUpperCase()
                        dialog.findViewById<TextView>(R.id.gpsStatus)
                            .setTextColor(ContextCompat.getColor(context, R.color.btn_green))

                    } else {
                        dialog.findViewById<TextView>(R.id.gpsStatus).text =
                            context.getString(R.string.off).toUpperCase()
                        dialog.findViewById<TextView>(R.id.gpsStatus)
                            .setTextColor(ContextCompat.getColor(context, R.color.red))
                    }
                }

                // internet
                if (TextUtils.isEmpty(markerInfoModel.mobileStatus)) {
                    hide(dialog.findViewById<LinearLayout>(R.id.internetLayout))
                } else {
                    show(dialog.findViewById<LinearLayout>(R.id.internetLayout))
                    if (markerInfoModel.mobileStatus == "1") {
                        dialog.findViewById<TextView>(R.id.internetStatus).text =
                            context.getString(R.string.on).toUpperCase()
                        dialog.findViewById<TextView>(R.id.internetStatus)
                            .setTextColor(ContextCompat.getColor(context, R.color.btn_green))

                    } else {
                        dialog.findViewById<TextView>(R.id.internetStatus).text =
                            context.getString(R.string.off).toUpperCase()
                        dialog.findViewById<TextView>(R.id.internetStatus)
                            .setTextColor(ContextCompat.getColor(context, R.color.red))
                    }
                }
                // time auto
                if (TextUtils.isEmpty(markerInfoModel.timeStatus)) {
                    hide(dialog.findViewById<LinearLayout>(R.id.timeAutoLayout))
                } else {
                    show(dialog.findViewById<LinearLayout>(R.id.timeAutoLayout))
                    // Here "1" shows YES and anything else NO; the colours come from the color
                    // helper instead of ContextCompat.
                    if (markerInfoModel.timeStatus == "1") {
                        dialog.findViewById<TextView>(R.id.timeAuto).text =
                            context.getString(R.string.yes).toUpperCase()
                        dialog.findViewById<TextView>(R.id.timeAuto)
                            .setTextColor(color(context, R.color.btn_green))

                    } else {
                        dialog.findViewById<TextView>(R.id.timeAuto).text =
                            context.getString(R.string.no).toUpperCase()
                        dialog.findViewById<TextView>(R.id.timeAuto)
                            .setTextColor(color(context, R.color.red))
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
            dialog.show()
            return true
        }
        return false
    }

    /**
     * Like showLocationInfoDialog, but the snippet is read as an AppointmentList and the marker
     * title picks the heading and fields. Returns false without a dialog when the snippet is null.
     */
    fun showLocationInfoDialogAppt(context: Context, marker: Marker): Boolean {
        if (marker.snippet != null) {
            val gson = Gson()
            val listType = object : com.google.gson.reflect.TypeToken<AppointmentList>() {}.type
            val list = gson.fromJson<AppointmentList>(marker.snippet, listType)
            val dialog = Dialog(context)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.item_marker_appt_window)
            // "meeting" must match exactly, while "check-In" matches in any case, such as
            // "CHECK-IN". Any other title, including null, hides the heading.
            if (marker.title == "meeting") {
                dialog.findViewById<TextView>(R.id.heading).visibility = View.VISIBLE
                dialog.findViewById<TextView>(R.id.heading).text = "MeetingIn detail"
            } else if (marker.title.equals("check-In", ignoreCase = true)) {
                dialog.findViewById<TextView>(R.id.heading).visibility = View.VISIBLE
                dialog.findViewById<TextView>(R.id.heading).text = "CheckIn detail"
            } else {
                dialog.findViewById<TextView>(R.id.heading).visibility = View.GONE
            }
            val lp = dialog.window?.attributes
            lp?.width = WindowManager.LayoutParams.MATCH_PARENT

            // Meeting markers take time and address from checkinTime and checkin_address, while
            // every other title, check-in included, uses the status_checkin fields. The customer
            // name comes from concernedPerson in both cases.
            if (marker.title == "meeting") {
                try {
                    dialog.findViewById<TextView>(R.id.time).text = list.checkinTime
                    dialog.findViewById<TextView>(R.id.custName).text = list.concernedPerson
                    dialog.findViewById<TextView>(R.id.address).text = list.checkin_address
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } else {
                try {
                    dialog.findViewById<TextView>(R.id.time).text = list.status_checkin_time
                    dialog.findViewById<TextView>(R.id.custName).text = list.concernedPerson
                    dialog.findViewById<TextView>(R.id.address).text = list.status_checkin_address
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            dialog.show()
            return true
        }
        return false
    }

    /**
     * Emits one DrawModel holding an arrow bitmap for the bearing from "from" to "to", anchored on
     * "to". Emits nothing when the image cannot be loaded, and never calls onComplete or onError
     * itself.
     */
    fun drawArrowHead(emitter: ObservableEmitter<DrawModel>, from: LatLng, to: LatLng) {
        val angleDeg = getBearing(from, to)
        var web: Bitmap? = null

        // The bearing is rounded to the nearest multiple of 3 and reduced below 120 to pick the
        // image number. For example, 200.4 gives round(66.8) = 67, then 67 * 3 = 201, then 201 -
        // 120 = 81.
        var angleNum = 3
        var angleDeg1 = (Math.round(angleDeg / angleNum) * angleNum).toDouble()
        while (angleDeg1 >= 120.toDouble()) {
            angleDeg1 -= 120.toDouble()
        }

        try {
            // The download blocks the calling thread. IO and URL errors are printed and leave web
            // null, so no model is emitted.
            val url =
                URL("http://www.google.com/intl/en_ALL/mapfiles/dir_" + angleDeg1.toInt() + ".png")

            try {
                web = BitmapFactory.decodeStream(url.openConnection().getInputStream())
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }
        /*
          x -->
          y
          |
          |
          v
        */
        if (web != null) {
            // These offsets place the arrow inside the doubled canvas according to compass sector.
            // Bearings under 22.5 or from 335.5 up keep the default (12, 24), and a bearing of 90
            // falls in the 67.5 to 112.5 sector, giving (0, 12).
            var arrowX = 12
            var arrowY = 24

            if (angleDeg >= 292.5 && angleDeg < 335.5) {
                arrowX = 24
            } else if (angleDeg >= 247.5 && angleDeg < 292.5) {
                arrowX = 24
                arrowY = 12
            } else if (angleDeg >= 202.5 && angleDeg < 247.5) {
                arrowX = 24
                arrowY = 0
            } else if (angleDeg >= 157.5 && angleDeg < 202.5) {
                arrowY = 0
            } else if (angleDeg >= 112.5 && angleDeg < 157.5) {
                arrowX = 0
                arrowY = 0
            } else if (angleDeg >= 67.5 && angleDeg < 112.5) {
                arrowX = 0
                arrowY = 12
            } else if (angleDeg >= 22.5 && angleDeg < 67.5) {
                arrowX = 0
                arrowY = 24
            }
            // The canvas is twice the image in each dimension, so the offset copy fits and the
            // 0.5, 0.5 anchor in the model refers to the centre of this doubled canvas.
            val twice: Bitmap =
                Bitmap.createBitmap(web.getWidth() * 2, web.getHeight() * 2, web.getConfig())
            val src = Rect(0, 0, web.getWidth(), web.getHeight())
            var targ = src
            var canvas = Canvas(twice)
            // dst is a copy, so offsetting it leaves src, the full source rectangle, unchanged;
            // targ and src are the same object.
            var dst = Rect(targ)
            dst.offset(arrowX, arrowY)
            canvas.drawBitmap(web, src, dst, null)

            emitter.onNext(DrawModel(0.5f, 0.5f, twice, to))
        }
    }

    /**
     * Returns the initial bearing in degrees from "from" to "to", clockwise from north, in the
     * range [0, 360). For example, due east along the equator gives 90 and due west gives 270.
     */
    private fun getBearing(from: LatLng, to: LatLng): Double {
        val degree = 180 / Math.PI

        //"Formula: 	θ = atan2( sin Δλ ⋅ cos φ2 , cos φ1 ⋅ sin φ2 − sin φ1 ⋅ cos φ2 ⋅ cos Δλ )
        //where 	φ1,λ1 is the start point, φ2,λ2 the end point (Δλ is the difference in longitude)"
        val lat1 = from.latitude * Math.PI / 180
        val long1 = from.longitude * Math.PI / 180
        val lat2 = to.latitude * Math.PI / 180
        val long2 = to.longitude * Math.PI / 180
        // dLon is taken as start minus end, which flips the sign of y; negating the atan2 result
        // below restores the clockwise orientation.
        val dLon = long1 - long2
        val y = Math.sin(dLon) * Math.cos(lat2)
        val x = Math.cos(lat1) * Math.sin(lat2) - (Math.sin(lat1)
                * Math.cos(lat2) * Math.cos(dLon))
        var brng = Math.atan2(y, x)
        brng = -brng

        // Negative results gain 2π so the angle lies in [0, 2π) before conversion to degrees.
        if (brng < 0) {
            brng += 2.0 * Math.PI
        }

        return brng * degree
    }

    /**
     * Result of drawArrowHead: the anchor fractions for the map, the doubled arrow bitmap, and the
     * point it belongs at.
     */
    class DrawModel(
        internal var anchorX: Float,
        internal var anchorY: Float,
        internal var wideBmp: Bitmap,
        internal var to: LatLng
    )

    /**
     * Returns the distance in metres between the two points, as computed by Location.distanceTo.
     */
    fun distance(latitude: Double, longitude: Double, preLat: Double, preLon: Double): Float {
        val thisTarget = Location("")
        thisTarget.latitude = latitude
        thisTarget.longitude = longitude
        val preTarget = Location("")
        preTarget.latitude = preLat
        preTarget.longitude = preLon
        return thisTarget.distanceTo(preTarget)
    }

    /**
     * Null, empty or non-numeric text yields 0.0, which the final filter in processApiResponse
     * then treats as invalid.
     */
    private fun getDouble(s: String?): Double {
        return s?.toDoubleOrNull() ?: 0.0
    }

    /**
     * Rejects only null, empty, "0" and "0.0". Other spellings of zero such as "0.00" pass here,
     * but getDouble turns them into 0.0 and the final filter in processApiResponse removes them.
     */
    private fun isValidLatLon(lat: String?): Boolean {
        return !TextUtils.isEmpty(lat) && lat != "0" && lat != "0.0"
    }

    /**
     * Builds the route points in a fixed order: attendance check-in, then each visit in list
     * order, then attendance check-out. Each point carries a MarkerInfoModel with all
     * device-status fields empty, so the info dialog hides those rows.
     */
    fun processApiResponse(
        it: LocationHistoryResponse
    ): ArrayList<Pair<LatLng, MarkerInfoModel>> {
    val locationList = mutableListOf<Pair<LatLng, MarkerInfoModel>>()

    // Add check-in pair if valid
    if (it.data?.attendance != null && isValidLatLon(it.data.attendance.checkinLatitude)) {
        val checkinLatLng = LatLng(
            getDouble(it.data.attendance.checkinLatitude),
            getDouble(it.data.attendance.checkinLongitude)
        )
        val markerInfo = MarkerInfoModel(
            name = it.data.attendance.checkinLocation ?: "",
            time = M.getFormattedTime(it.data.attendance.checkinTime),
            speed = "",
            accuracy = "",
            gpsStatus = "",
            batteryStatus = "",
            mobileStatus = "",
            timeStatus = "",
            lat = it.data.attendance.checkinLatitude ?: "",
            lon = it.data.attendance.checkinLongitude ?: ""
        )
        locationList.add(Pair(checkinLatLng, markerInfo))
    }

    // Add visit pairs if available
    it.data?.visits?.takeIf { it.isNotEmpty() }?.forEach { visit ->
        val markerInfo = MarkerInfoModel(
            name = visit.status_checkin_address ?: "",
            time = M.getFormattedTime(visit.status_checkin_time),
            speed = "",
            accuracy = "",
            gpsStatus = "",
            batteryStatus = "",
            mobileStatus = "",
            timeStatus = "",
            lat = visit.status_checkin_latitude ?: "",
            lon = visit.status_checkin_longitude ?: ""
        )
        locationList.add(
            Pair(
                LatLng(
                    getDouble(visit.status_checkin_latitude),
                    getDouble(visit.status_checkin_longitude)
                ), markerInfo
            )
        )
    }

    // Add check-out pair if valid
    if (it.data?.attendance != null && isValidLatLon(
            it.data.attendance.checkoutLatitude
        ) && !TextUtils.isEmpty(it.data.attendance.checkoutLatitude) && !TextUtils.isEmpty(
            it.data.attendance.checkoutLongitude
        )
    ) {
        val checkoutLatLng = LatLng(
            getDouble(it.data.attendance.checkoutLatitude),
            getDouble(it.data.attendance.checkoutLongitude)
        )
        val markerInfo = MarkerInfoModel(
            name = it.data.attendance.checkoutLocation ?: "",
            time = M.getFormattedTime(it.data.attendance.checkoutTime),
            speed = "",
            accuracy = "",
            gpsStatus = "",
            batteryStatus = "",
            mobileStatus = "",
            timeStatus = "",
            lat = it.data.attendance.checkoutLatitude ?: "",
            lon = it.data.attendance.checkoutLongitude ?: ""
        )
        locationList.add(Pair(checkoutLatLng, markerInfo))
    }

    // The final pass removes any point whose latitude or longitude is exactly 0.0, since its
    // toString is "0.0". For example, a visit with a null latitude yields LatLng(0.0, lon) and is
    // dropped.
    return ArrayList(locationList.filter { (latLng, _) ->
        isValidLatLon(latLng.latitude.toString()) && isValidLatLon(latLng.longitude.toString())
    })
}

    /**
     * Renders the text-circle layout into a bitmap at its natural measured size, for use as a
     * marker icon; null text leaves the label empty.
     */
    fun generateMarkerIcon(context: Context, text: String?): Bitmap {
    val view = View.inflate(context, R.layout.item_text_circle_marker, null)
    val textView = view.findViewById<TextView>(R.id.markerTitle)
    textView.text = text
    // UNSPECIFIED lets the view report its own preferred size, and layout must run before draw so
    // the view paints within those bounds. A measured width or height of zero makes createBitmap
    // throw.
    view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    // ARGB_8888 keeps an alpha channel, so areas the layout leaves undrawn stay transparent.
    val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    view.draw(canvas)
    return bitmap
}

}
