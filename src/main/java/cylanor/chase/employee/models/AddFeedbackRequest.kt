/*
 * Request body for adding feedback, serialized with Gson: each SerializedName maps a property to
 * the JSON key the server expects. ref_by_customer has no annotation, so it is written under its
 * own property name.
 */
package cylanor.chase.employee.models

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * feedbackId defaults to null, so callers may leave it out. With default settings, Gson omits null
 * fields from the output.
 */
data class AddFeedbackRequest(
    @SerializedName("feedback_id")
    val feedbackId: String?=null,
    @SerializedName("admin_id")
    val adminId: String?,
    @SerializedName("employee_id")
    val employeeId: String?,
    @SerializedName("party_name")
    val partyName: String?,
    @SerializedName("place")
    val place: String?,
    @SerializedName("decision_maker_name")
    val decisionMakerName: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("whatsapp_no")
    val whatsappNo: String?,
    @SerializedName("category")
    val category: String?,
    @SerializedName("feedback")
    val feedback: String?,
    @SerializedName("call")
    val call: String?,
    @SerializedName("follow_up_date")
    val followUpDate: String?,
    @SerializedName("remarks")
    val remarks: String?,
    @SerializedName("attachment_id")
    val attachmentId: String?,
    @SerializedName("productArray")
    val products: MutableList<ProductListResponse.ProductListModel>?,
    val ref_by_customer:ArrayList<CustomerReferenceRequest>?
)
