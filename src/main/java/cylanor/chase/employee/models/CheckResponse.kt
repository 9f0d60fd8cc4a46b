/*
 * Gson maps a response holding up to two attendance check records, under the JSON keys "0" and
 * "1". Each record carries check-in and check-out times, route plans, the stockists visited as
 * ChemistPojo items, and attachment lists.
 */
package cylanor.chase.employee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import cylanor.chase.employee.models.Allowance.Attachment

/**
 * Both entries are nullable, so a response that carries only key "0" leaves one null. Serializable
 * lets the response go through Java serialization.
 */
data class CheckResponse(@SerializedName("0")
                         val zero: CheckModel?, @SerializedName("1")
                         val one: CheckModel?) : Serializable {
    /**
     * Every field is nullable, so Gson leaves any missing key null instead of failing. The fields
     * with a 1 suffix sit beside the unsuffixed ones in the same record.
     */
    data class CheckModel(
            var check_in: String?,
            var check_out: String?,
            var attendance_id: String?,
            var route_plans: String?,
            var check_in1: String?,
            var check_out1: String?,
            var attendance_id1: String?,
            var route_plans1: String?,
            val stockist_visits: ArrayList<ChemistPojo>?,
            @Expose
            @SerializedName("checkin_attachments")
            var checkin_attachments: List<Attachment>?,
            @Expose
            @SerializedName("checkout_attachments")
            var checkout_attachments: List<Attachment>?,
            var meter_reading: String?,
            var attendance_status: String?,
            var field_work: String?
    )

}
