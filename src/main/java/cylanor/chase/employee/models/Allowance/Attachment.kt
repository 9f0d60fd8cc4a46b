/*
 * Models one attachment read from JSON, with the file value and id in the constructor and further
 * metadata filled in afterwards.
 */
package cylanor.chase.employee.models.Allowance

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Generated equals, hashCode and copy use only attachment and id, so two attachments that differ
 * only in created, type or appointmentId compare equal.
 */
@Parcelize
data class Attachment(
    @Expose
    @SerializedName("attachment")
    var attachment: String?,

    @Expose
    @SerializedName("id")
    var id: String? =null
) : Parcelable {

    // Filled from JSON only; not written to the parcel.
    @Expose
    @SerializedName("created")
    var created: String? = null
    @Expose
    @SerializedName("appointment_id")
    var appointmentId: String? = null
    @Expose
    @SerializedName("type")
    var type: String? = null
    @Expose
    @SerializedName("updated")
    var updated: String? = null

    /**
     * JvmName gives this function its own JVM name so it does not clash with the getter generated
     * for the attachment property.
     */
    @JvmName("getAttachmentFun") fun getAttachment() = attachment
}
