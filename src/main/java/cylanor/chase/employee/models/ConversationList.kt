/*
 * Holds one chat message as Gson builds it from JSON. Each annotated field binds to its quoted
 * key, and a missing key leaves that field null. The attachments list has neither annotation, so
 * it binds by its own name and is skipped if the Gson instance reads only @Expose fields.
 */
package cylanor.chase.employee.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList
import cylanor.chase.employee.models.Allowance.Attachment

data class ConversationList(
    @SerializedName("id")
    @Expose
    var id: String?,

    @SerializedName("sender_id")
    @Expose
    var sender_id: String?,

    @SerializedName("receiver_id")
    @Expose
    var receiver_id: String?,

    @SerializedName("message")
    @Expose
    var message: String?,

    @SerializedName("sender_type")
    @Expose
    var sender_type: String?,

    @SerializedName("created")
    @Expose
    var created: String?,


    @SerializedName("updated")
    @Expose
    var updated: String?,

    @SerializedName("msg_type")
    @Expose
    var msg_type: String?,

    var attachments: ArrayList<Attachment>?

) {
    // Function forms of the fields that ChatAdapter reads
    @JvmName("getMessageFun") fun getMessage() = message
    @JvmName("getSender_typeFun") fun getSender_type() = sender_type
    @JvmName("getUpdatedFun") fun getUpdated() = updated
    @JvmName("getMsg_typeFun") fun getMsg_type() = msg_type
    @JvmName("getAttachmentsFun") fun getAttachments() = attachments
}
