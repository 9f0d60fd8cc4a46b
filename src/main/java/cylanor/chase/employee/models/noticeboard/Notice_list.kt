/*
 * Holds one notice board entry as it comes from JSON, passes it between Android components as a
 * Parcelable, and lets a RecyclerView adapter diff lists of entries. Gson fills the constructor
 * properties through their SerializedName keys. writeToParcel and CREATOR.createFromParcel must
 * handle the same fields in the same order, with an int flag written before each nullable list or
 * Int. getUpdated turns the stored timestamp into display text, and DIFF_CALLBACK matches rows by
 * id and compares their contents with data-class equality.
 */
package cylanor.chase.employee.models.noticeboard

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import cylanor.chase.employee.models.Allowance.Attachment
import cylanor.chase.employee.utils.Constants
import cylanor.chase.employee.utils.SessionPrefs
import kotlinx.parcelize.parcelableCreator

/**
 * Data-class equals covers every constructor property, including the private is_urgent, and the
 * content check in DIFF_CALLBACK depends on that.
 */
data class Notice_list(
    @Expose
    @SerializedName("id")
    var id: String?,
    @Expose
    @SerializedName("user_id")
    var user_id: String?,
    @Expose
    @SerializedName("title")
    var title: String?,
    @Expose
    @SerializedName("description")
    var description: String?,
    @Expose
    @SerializedName("is_urgent")
    private var is_urgent: String?,
    @Expose
    @SerializedName("view_count")
    var view_count: String?,
    @Expose
    @SerializedName("created")
    var created: String?,
    @Expose
    @SerializedName("updated")
    internal var updated: String?,
    @Expose
    @SerializedName("attachments")
    var attachments: List<Attachment>?,
    @Expose
    @SerializedName("view_status")
    var view_status: String?,
    @Expose
    @SerializedName("notice_type")
    val noticeType: String?,
    @Expose
    @SerializedName("user_type")
    val userType: String?,
    @Expose
    @SerializedName("user_name")
    val userName: String?,
    @Expose
    @SerializedName("intrest_status")
    val interestStatus: String?,
    @Expose
    @SerializedName("intrested")
    val interestedCount: Int?,
    @Expose
    @SerializedName("not_intrested")
    val notInterestedCount: Int?,
    val assigned_user: String?
) : Parcelable {

    /**
     * Returns the raw private value, which may be null.
     */
    fun is_urgent(): String? = is_urgent

    fun set_urgent(is_urgent: String?) {
        this.is_urgent = is_urgent
    }

    /**
     * True only when is_urgent is "1"; "0" or any other text gives false, and is_urgent must not
     * be null here because of the !! assertion.
     */
    val isUrgentBool: Boolean get() {
        return "1".equals(is_urgent!!, ignoreCase = true)
    }

    /**
     * The result depends only on the current session's role, never on this notice: it is true for
     * an admin or a sub-admin.
     */
    fun isViewVisible(): Boolean {
        return SessionPrefs.getInstance().isAdmin || SessionPrefs.getInstance().isSubAdmin
    }

    // Reformats the server timestamp for display; falls back to the raw value if it can't be parsed
    fun getUpdated(): String? {
        // A new formatter is built on every call, and it parses text in the server format using
        // the device's default locale.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return try {
            // A null updated returns null (the raw value) before parsing; a ParseException also
            // falls back to the raw value.
            val date = inputFormat.parse(updated ?: return null)
            // The same formatter is reused for output: Constants.DATE_FORMAT, then " @ ", then
            // 12-hour time, so an hour of 14 and minute 05 become "2:05" plus the locale's PM
            // marker.
            inputFormat.applyPattern(Constants.DATE_FORMAT + " @ h:mm a")
            inputFormat.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
            updated
        }
    }

    fun setUpdated(updated: String) {
        this.updated = updated
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of the writes below defines the parcel layout, so any field added or moved here
     * must be moved the same way in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, parcelableFlags: Int) {
        parcel.writeString(id)
        parcel.writeString(user_id)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(is_urgent)
        parcel.writeString(view_count)
        parcel.writeString(created)
        parcel.writeString(updated)
        // Flag 0 means null; flag 1 is followed by the size and then each Attachment's own fields.
        if (attachments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(attachments!!.size)
            for (ele in attachments!!) {
                ele.writeToParcel(parcel, parcelableFlags)
            }
        }
        parcel.writeString(view_status)
        parcel.writeString(noticeType)
        parcel.writeString(userType)
        parcel.writeString(userName)
        parcel.writeString(interestStatus)
        // The presence flag keeps a null count apart from a real count of 0.
        if (interestedCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(interestedCount)
        }
        if (notInterestedCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(notInterestedCount)
        }
        parcel.writeString(assigned_user)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Notice_list> = object : Parcelable.Creator<Notice_list> {
            override fun createFromParcel(parcel: Parcel): Notice_list {
                // Arguments are positional and read in exactly the order writeToParcel wrote them,
                // so each value lands on its matching constructor parameter.
                return Notice_list(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    if (parcel.readInt() == 0) null else {
                        val collection: ArrayList<Attachment> = ArrayList()
                        val size: Int = parcel.readInt()
                        // A size of 0 makes the range 0..-1 empty, which gives an empty list
                        // rather than null.
                        for (i in 0..size - 1) {
                            // Each Attachment is rebuilt through its generated creator and reads
                            // back only what ele.writeToParcel wrote.
                            collection.add(parcelableCreator<Attachment>().createFromParcel(parcel))
                        }
                        collection as ArrayList<Attachment>
                    },
                    parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString())
            }

            override fun newArray(size: Int): Array<Notice_list?> {
                return arrayOfNulls(size)
            }
        }

        var DIFF_CALLBACK: DiffUtil.ItemCallback<Notice_list> = object : DiffUtil.ItemCallback<Notice_list>() {
            // Equal ids count as the same row, even when other fields have changed.
            override fun areItemsTheSame(oldItem: Notice_list, newItem: Notice_list): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Notice_list, newItem: Notice_list): Boolean {
                return oldItem == newItem
            }
        }

    }
}
