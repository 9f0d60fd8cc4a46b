/*
 * Holds one appointment or feedback record as parsed from JSON and passed between screens as a
 * Parcelable, and turns its raw server strings into display values. All formatting goes through
 * two private helpers: formatDate reads yyyy-MM-dd and formatTime reads HH:mm:ss, both treating
 * empty strings and all-zero placeholders as unset and falling back to the raw text when parsing
 * fails. isLate compares the check-in and appointment times of day to pick the row colour, and the
 * companion DIFF_CALLBACK lets list adapters diff these records.
 */
package cylanor.chase.employee.models

import android.os.Parcelable
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName
import cylanor.chase.employee.App
import cylanor.chase.employee.R
import cylanor.chase.employee.models.Allowance.Attachment
import cylanor.chase.employee.models.subadmin.Sub_employee_list
import cylanor.chase.employee.utils.Constants
import kotlinx.parcelize.Parcelize
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * One appointment (a visit to a client) with its meeting check-in/out and the daily report
 * fields, or with type "feedback" a feedback entry (place, party_name ... category_name). The JSON
 * names are the parts of create_tracker_appointment_new; the formatted values below are what the
 * appointment rows show.
 */
@Parcelize
data class AppointmentList(
    var id: String? = null,
    @SerializedName("user_id")
    var userId: String? = null,
    var employee_name: String? = null,
    @SerializedName("emp_id")
    var customEmpId: String? = null,
    @SerializedName("company_name")
    var companyName: String? = null,
    @SerializedName("concerned_person")
    var concernedPerson: String? = null,
    @SerializedName("company_address")
    var companyAddress: String? = null,
    @SerializedName("concerned_person_designation")
    var concernedPersonDesignation: String? = null,
    @SerializedName("company_visit")
    var companyVisit: String? = null,
    var phone: String? = null,
    var email: String? = null,
    var type: String? = null,
    var institute_type: String? = null,
    var status: String? = null,
    var status_type: String? = null,
    var final_status: String? = null,
    var reason: String? = null,
    @SerializedName("package_amount")
    var packageAmount: String? = null,
    var remarks: String? = null,
    @SerializedName("next_date")
    var nextDate: String? = null,
    @SerializedName("next_time")
    var nextTime: String? = null,
    @SerializedName("checkin_time")
    var checkinTime: String? = null,
    var checkin_address: String? = null,
    var checkin_latitude: String? = null,
    var checkin_longitude: String? = null,
    var checkin_img: String? = null,
    var checkout_time: String? = null,
    var checkout_address: String? = null,
    var checkout_latitude: String? = null,
    var checkout_longitude: String? = null,
    var status_checkin_time: String? = null,
    var status_checkin_address: String? = null,
    var status_checkin_latitude: String? = null,
    var status_checkin_longitude: String? = null,
    var status_checkout_time: String? = null,
    var status_checkout_address: String? = null,
    var status_checkout_latitude: String? = null,
    var status_checkout_longitude: String? = null,
    var payment_mode: String? = null,
    var payment_det: String? = null,
    var cheque_transaction_no: String? = null,
    var cheque_transaction_date: String? = null,
    var cheque_amount: String? = null,
    var bank_name: String? = null,
    var bank_ifsc_code: String? = null,
    var branch: String? = null,
    var expected_second_cheque: String? = null,
    var probab_closing_date: String? = null,
    var discountType: String? = null,
    var product_choosen: String? = null,
    @SerializedName("product_details")
    var productDetails: List<RegistrationProduct>? = null,
    var total_quantity: String? = null,
    var attachments: List<Attachment>? = null,
    var aadhar_no: String? = null,
    var aadhar_attachment: List<Attachment>? = null,
    var cheque_attachment: List<Attachment>? = null,
    var license_attachment: List<Attachment>? = null,
    var license_status: String? = null,
    var license_details: String? = null,
    var gst_no_status: String? = null,
    var gst_no: String? = null,
    var fssai_details: String? = null,
    var fssai_no: String? = null,
    var outlet_type: String? = null,
    var bp_whatsapp_no: String? = null,
    var landmark: String? = null,
    var pincode: String? = null,
    var country_name: String? = null,
    var state_name: String? = null,
    var district_name: String? = null,
    var village_name: String? = null,
    var registration_form_no: String? = null,
    var customer_id: String? = null,
    var clientContact: String? = null,
    var clientProduct: ArrayList<ProductListResponse.ProductListModel>? = null,
    var collection_type: String? = null,
    var segment: String? = null,
    @SerializedName("call_objective")
    var callObjective: String? = null,
    @SerializedName("non_adherance_to_plan")
    var nonAdheranceToPlan: String? = null,
    @SerializedName("call_details_as_per_plan")
    var callDetailsAsPerPlan: String? = null,
    @SerializedName("actual_call_details")
    var actualCallDetails: String? = null,
    @SerializedName("call_summary")
    var callSummary: String? = null,
    var work_place_id: String? = null,
    var work_place: String? = null,
    var doctor: String? = null,
    var personal_order_booking: String? = null,
    var place: String? = null,
    var party_name: String? = null,
    var decision_maker_name: String? = null,
    var whatsapp_no: String? = null,
    var category_name: String? = null,
    var rsh_info: Sub_employee_list? = null,
    var asm_info: Sub_employee_list? = null,
    var created: String? = null
) : Parcelable {

    /** The appointment (next) date in the app's display format, or null when none is set. */
    val formattedAppointmentDate: String?
        get() = formatDate(nextDate)

    /** The appointment (next) time as "h:mm a", or null when none is set. */
    val formattedAppointmentTime: String?
        get() = formatTime(nextTime)

    // The meeting check-in time as "h:mm a", e.g. "14:05:00" becomes "2:05 PM" in an English
    // locale.
    val formattedCheckinTime: String?
        get() = formatTime(checkinTime)

    // The meeting check-out time, formatted the same way; null when empty or "00:00:00".
    val formattedCheckoutTime: String?
        get() = formatTime(checkout_time)

    // The status check-in time, kept apart from the meeting check-in, in the same "h:mm a" form.
    val formattedStatusCheckinTime: String?
        get() = formatTime(status_checkin_time)

    // The status check-out time in the same form; unreadable text such as "14:05" is shown
    // unchanged.
    val formattedStatusCheckoutTime: String?
        get() = formatTime(status_checkout_time)

    /** The status for the daily status row; "-" when there is none. */
    val statusDS: String
        get() = if (TextUtils.isEmpty(status)) "-" else status!!

    /**
     * Red when the check-in came after the appointment time (or a time cannot be read), green
     * otherwise.
     */
    val lateColor: Int
        get() = ContextCompat.getColor(App.instance, if (isLate()) R.color.red else R.color.green)

    // Compares only times of day, both parsed with HH:mm:ss, so the date plays no part; e.g.
    // check-in 10:15:00 against 10:00:00 is late, while equal times are not, since after is
    // strict.
    private fun isLate(): Boolean {
        val format = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        return try {
            // A missing time becomes an empty string, which fails to parse and lands in the catch,
            // so it counts as late.
            format.parse(checkinTime ?: "")!!.after(format.parse(nextTime ?: ""))
        } catch (e: ParseException) {
            true
        }
    }

    private fun formatDate(date: String?): String? {
        // An all-zero date counts as absent and gives null, just like an empty string.
        if (TextUtils.isEmpty(date) || date == "0000-00-00") return null
        return try {
            // Output follows Constants.DATE_FORMAT in the default locale; the input must begin
            // with a yyyy-MM-dd date, or the raw string is returned.
            SimpleDateFormat(Constants.DATE_FORMAT, Locale.getDefault())
                .format(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date!!)!!)
        } catch (e: ParseException) {
            // Unparseable input is returned unchanged so the row still shows something.
            date
        }
    }

    private fun formatTime(time: String?): String? {
        // An all-zero time counts as unset, just like an empty one.
        if (TextUtils.isEmpty(time) || time == "00:00:00") return null
        return try {
            // Twelve-hour output with an AM/PM marker whose text depends on the default locale.
            SimpleDateFormat("h:mm a", Locale.getDefault())
                .format(SimpleDateFormat("HH:mm:ss", Locale.getDefault()).parse(time!!)!!)
        } catch (e: ParseException) {
            // Returning the raw text on a parse failure means a malformed time still shows, e.g.
            // "9am" stays "9am".
            time
        }
    }

    companion object {
        /**
         * Same rule as the diff callbacks: rows match by id, and contents compare with this data
         * class's equals, which covers every constructor property including the nested lists.
         */
        var DIFF_CALLBACK: DiffUtil.ItemCallback<AppointmentList> = object : DiffUtil.ItemCallback<AppointmentList>() {
            override fun areItemsTheSame(oldItem: AppointmentList, newItem: AppointmentList): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: AppointmentList, newItem: AppointmentList): Boolean {
                return oldItem == newItem
            }
        }
    }
}
