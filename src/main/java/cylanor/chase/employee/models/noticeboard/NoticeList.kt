/*
 * Maps a notice board reply from Gson into a nullable message, a success value and a notice list,
 * with Parcel support generated by @Parcelize.
 */
package cylanor.chase.employee.models.noticeboard

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class NoticeList(
    @Expose
        @SerializedName("message")
        var message: String?,
        @Expose
        @SerializedName("success")
        var success: String?,
        @Expose
        @SerializedName("notice_list")
        var notice_list: List<Notice_list>?

):Parcelable
