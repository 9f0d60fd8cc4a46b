/*
 * Holds one sales visit record that Gson fills from JSON and that Parcelize lets Android
 * components pass along. Most fields are raw server strings. Keys come from @SerializedName where
 * present and from the property name otherwise. The helper members turn those raw strings into
 * display text. Times such as "14:05:00" become "2:05 PM", and "yyyy-MM-dd" dates are re-rendered
 * in Constants.DATE_FORMAT. Each helper returns null for an empty marker and the raw text when
 * parsing fails. lateColor compares check-in against the appointment time and reads the App
 * singleton's context to pick a red or green color.
 */
package cylanor.chase.employee.models

import android.os.Parcelable
import androidx.core.content.ContextCompat
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.parcelize.Parcelize
import cylanor.chase.employee.App
import cylanor.chase.employee.R
import cylanor.chase.employee.models.Allowance.Attachment
import cylanor.chase.employee.utils.Constants
import cylanor.chase.employee.utils.M

/**
 * Only productDetails reads the "product_details" key; the separate product_id, product_name,
 * total_quantity, discount and capacity fields cover flat product values. The last two parameters
 * default to null, so callers building an instance in code may omit them.
 */
@Parcelize
data class SaleListSub (

    @Expose
    @SerializedName("id")
    var id: String?,

    @Expose
    @SerializedName("user_id")
    var user_id: String?,

    @Expose
    @SerializedName("email")
    var email: String?,

    @Expose
    @SerializedName("company_name")
    var company_name: String?,

    @Expose
    @SerializedName("concerned_person")
    var concerned_person: String?,

    @Expose
    @SerializedName("company_address")
    var company_address: String?,

    @Expose
    @SerializedName("phone")
    var phone: String?,

    @Expose
    @SerializedName("concerned_person_designation")
    var concerned_person_designation: String?,

    @Expose
    @SerializedName("company_visit")
    var company_visit: String?,

    @Expose
    @SerializedName("visit_type")
    var visit_type: String?,

    @Expose
    @SerializedName("meeting_time")
    var meeting_time: String?,

    @Expose
    @SerializedName("product")
    var product: String?,

    @Expose
    @SerializedName("brand")
    var brand: String?,

    @Expose
    @SerializedName("industry")
    var industry: String?,

    @Expose
    @SerializedName("status")
    var status: String?,

    @Expose
    @SerializedName("next_date")
    var next_date: String?,

    @Expose
    @SerializedName("next_time")
    var next_time: String?,

    @Expose
    @SerializedName("checkin_time")
    var checkin_time: String?,

    @Expose
    @SerializedName("checkin_address")
    var checkin_address: String?,

    @Expose
    @SerializedName("checkin_latitude")
    var checkin_latitude: String?,

    @Expose
    @SerializedName("checkin_longitude")
    var checkin_longitude: String?,

    @Expose
    @SerializedName("reason")
    var reason: String?,

    @Expose
    @SerializedName("detail")
    var detail: String?,

    var remarks: String?,

    @Expose
    @SerializedName("p_o_detail")
    var p_o_detail: String?,

    @Expose
    @SerializedName("material_delivered")
    var material_delivered: String?,

    val status_checkin_time: String?,
    val status_checkin_date: String?,
    val status_checkin_address: String?,
    val status_checkin_latitude: String?,
    val status_checkin_longitude: String?,
    val status_checkout_time: String?,
    val status_checkout_date: String?,
    val status_checkout_address: String?,
    val status_checkout_latitude: String?,
    val status_checkout_longitude: String?,
    val checkout_time: String?,
    val checkout_address: String?,
    val checkout_latitude: String?,
    val checkout_longitude: String?,
    val is_existing: String?,

    @Expose
    @SerializedName("created")
    var created: String?,

    @Expose
    @SerializedName("updated")
    var updated: String?,

    @Expose
    @SerializedName("attachments")
    var attachments: List<Attachment>?,
    val product_id: String?,
    @SerializedName("product_name")
    val product_name: String?,
    val total_quantity: String?,
    val discount: String?,
    val capacity: String?,

    @Expose
    @SerializedName("product_details")
    val productDetails : List<RegistrationProduct>?,
    val discountType: String? = null,
    val count: String? = null

    ) : Parcelable {
    // Requires next_time to be non-null, because the !! below throws otherwise. The AM/PM text in
    // the output follows the device's default locale.
    fun getFormattedAppointmentTime(): String? {
        // Midnight exactly is treated as "no time set" and yields null, so a real midnight
        // appointment cannot be shown through this method.
        if (next_time!!.equals("00:00:00", ignoreCase = true)) {
            return null
        }
        val inputPattern = "HH:mm:ss"
        val outputPattern = "h:mm a"

        // New formatters are built on every call rather than stored in fields. SimpleDateFormat
        // holds mutable parse state, so instances created here are never shared between threads.
        val inputFormat = SimpleDateFormat(inputPattern, Locale.getDefault())
        val outputFormat = SimpleDateFormat(outputPattern, Locale.getDefault())

        try {
            return outputFormat.format(inputFormat.parse(next_time))
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        // Reached only after a ParseException, so the caller gets the unformatted server string,
        // for example "9:5" stays "9:5".
        return next_time
    }

    // M.isDateNull decides what counts as an absent date. Only after it passes is next_date parsed
    // as yyyy-MM-dd and formatted with the app-wide Constants.DATE_FORMAT pattern.
    fun getFormattedAppointmentDate(): String? {
        if (M.isDateNull(next_date)) {
            return null
        }
        val inputPattern = "yyyy-MM-dd"
        val outputPattern = Constants.DATE_FORMAT

        val inputFormat = SimpleDateFormat(inputPattern, Locale.getDefault())
        val outputFormat = SimpleDateFormat(outputPattern, Locale.getDefault())

        try {
            // The time part is absent from the input, so only the calendar day carries over into
            // the output.
            return outputFormat.format(inputFormat.parse(next_date))
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return next_date
    }

    // Uses the same null-check, parse and fallback steps as getFormattedAppointmentDate, applied
    // to the date of the status check-in.
    fun getFormattedStatusCheckinDate(): String? {
        if (M.isDateNull(status_checkin_date)) {
            return null
        }
        val inputPattern = "yyyy-MM-dd"
        val outputPattern = Constants.DATE_FORMAT

        val inputFormat = SimpleDateFormat(inputPattern, Locale.getDefault())
        val outputFormat = SimpleDateFormat(outputPattern, Locale.getDefault())

        try {
            return outputFormat.format(inputFormat.parse(status_checkin_date))
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return status_checkin_date
    }

    // Uses the same steps for the status check-out date, and returns the raw text if that date
    // does not match yyyy-MM-dd.
    fun getFormattedStatusCheckoutDate(): String? {
        if (M.isDateNull(status_checkout_date)) {
            return null
        }
        val inputPattern = "yyyy-MM-dd"
        val outputPattern = Constants.DATE_FORMAT

        val inputFormat = SimpleDateFormat(inputPattern, Locale.getDefault())
        val outputFormat = SimpleDateFormat(outputPattern, Locale.getDefault())

        try {
            return outputFormat.format(inputFormat.parse(status_checkout_date))
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return status_checkout_date
    }

    // Formats checkin_time the way getFormattedAppointmentTime formats next_time. It is a computed
    // property, so it is recalculated on each read and checkin_time must be non-null.
    val formattedCheckinTime: String?
        get() {
            if (checkin_time!!.equals("00:00:00", ignoreCase = true)) {
                return null
            }
            val inputPattern = "HH:mm:ss"
            val outputPattern = "h:mm a"

            val inputFormat = SimpleDateFormat(inputPattern, Locale.getDefault())
            val outputFormat = SimpleDateFormat(outputPattern, Locale.getDefault())

            try {
                return outputFormat.format(inputFormat.parse(checkin_time))
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            return checkin_time
        }

    // Late when the check-in time is after the appointment time; unparsable times count as late
    private val isLate: Boolean
        get() {
            val inputPattern = "HH:mm:ss"


            val inputFormat = SimpleDateFormat(inputPattern, Locale.getDefault())

            try {
                // Both strings parse onto the same base day, so after() compares only the time of
                // day. A check-in at exactly the appointment time is not late, while "10:00:01"
                // against "10:00:00" is.
                val assignedTime: Date = inputFormat.parse(next_time)
                val latestTime: Date = inputFormat.parse(checkin_time)
                return latestTime.after(assignedTime)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            return true
        }

    // Each read recomputes isLate and resolves the color through the application instance, so
    // App.getInstance() must already be set when this runs.
    val lateColor: Int
        get() = if (isLate) {
            ContextCompat.getColor(App.getInstance(), R.color.red)
        } else {
            ContextCompat.getColor(App.getInstance(), R.color.green)
        }


}
