/*
 * Wraps a list of service visit records in a BaseResponse and lets a list adapter find out which
 * rows changed. Each ServiceModel takes company_name through its constructor, while its many other
 * nullable strings sit in the class body with null defaults. Data-class equality covers only
 * constructor properties, so bodyFields gathers the body properties and the DiffUtil callback
 * compares them as well.
 */
package cylanor.chase.employee.models

import androidx.recyclerview.widget.DiffUtil
import java.util.ArrayList

data class ServiceTeamResponse(
    val data: ArrayList<ServiceModel>?,
) : BaseResponse() {

    /**
     * Because company_name is the only constructor property, two visits for the same company are
     * equal as data objects even when every other field differs.
     */
    data class ServiceModel(
        val company_name: String
    ) {
        // Filled in by JSON deserialization; not part of equals/hashCode/copy.
        val action: String? = null
        val admin_id: String? = null
        val brand: String? = null
        val checkin_address: String? = null
        val checkin_latitude: String? = null
        val checkin_longitude: String? = null
        val checkin_time: String? = null
        val company_address: String? = null
        val company_visit: String? = null
        val complaint_description: String? = null
        val complaint_status: String? = null
        val concerned_person: String? = null
        val concerned_person_designation: String? = null
        val created: String? = null
        val customer_type: String? = null
        val detail: String? = null
        val email: String? = null
        val employee_name: String? = null
        val id: String? = null
        val industry: String? = null
        val is_otp: String? = null
        val material_delivered: String? = null
        val meeting_time: String? = null
        val next_date: String? = null
        val next_time: String? = null
        val otp: String? = null
        val p_o_detail: String? = null
        val phone: String? = null
        val reason: String? = null
        val remarks: String? = null
        val status: String? = null
        val status_checkin_address: String? = null
        val status_checkin_latitude: String? = null
        val status_checkin_longitude: String? = null
        val status_checkin_time: String? = null
        val status_checkout_address: String? = null
        val status_checkout_latitude: String? = null
        val status_checkout_longitude: String? = null
        val status_checkout_time: String? = null
        val types: String? = null
        val updated: String? = null
        val user_id: String? = null
        val verify_otp: String? = null
        val visit_type: String? = null
        val warranty_type: String? = null

        /**
         * This replaces the generated data-class text, so the result leaves out every body field.
         */
        override fun toString(): String {
            return company_name
        }

        /**
         * Lists every body property in a fixed order, so list equality compares two instances
         * field by field. A property added to the class body is ignored when diffing unless it is
         * also added here.
         */
        private fun bodyFields(): List<String?> = listOf(
            action, admin_id, brand, checkin_address, checkin_latitude, checkin_longitude,
            checkin_time, company_address, company_visit, complaint_description, complaint_status,
            concerned_person, concerned_person_designation, created, customer_type, detail, email,
            employee_name, id, industry, is_otp, material_delivered, meeting_time, next_date,
            next_time, otp, p_o_detail, phone, reason, remarks, status, status_checkin_address,
            status_checkin_latitude, status_checkin_longitude, status_checkin_time,
            status_checkout_address, status_checkout_latitude, status_checkout_longitude,
            status_checkout_time, types, updated, user_id, verify_otp, visit_type, warranty_type
        )

        companion object {
            var DIFF_CALLBACK: DiffUtil.ItemCallback<ServiceModel> =
                object : DiffUtil.ItemCallback<ServiceModel>() {
                    override fun areItemsTheSame(
                        oldItem: ServiceModel,
                        newItem: ServiceModel
                    ): Boolean {
                        // Rows match by the id body field, so rows whose ids are both null count
                        // as the same item.
                        return oldItem.id == newItem.id
                    }

                    // For example, two visits for the same company whose status values differ pass
                    // the first check but have unequal bodyFields lists. The method therefore
                    // returns false and the row is redrawn.
                    override fun areContentsTheSame(
                        oldItem: ServiceModel,
                        newItem: ServiceModel
                    ): Boolean {
                        // Equality covers company_name only, so the body fields are compared
                        // as well to refresh the row when any of them changes.
                        return oldItem == newItem && oldItem.bodyFields() == newItem.bodyFields()
                    }
                }
        }
    }
}
