/*
 * Maps the notice_view_list reply onto BaseResponse and turns each row's raw created timestamp
 * into a display string.
 */
package cylanor.chase.employee.models.noticeboard

import com.google.gson.annotations.SerializedName
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import cylanor.chase.employee.models.BaseResponse
import cylanor.chase.employee.utils.Constants

data class NoticeViewResponse(
    @SerializedName("notice_view_list")
    val model: List<NoticeViewModel>?
) : BaseResponse() {
    data class NoticeViewModel(
        val username: String?,
        val id: String?,
        val emp_id: String?,
        internal val created: String?
    ) {
        // Server timestamp in display format; the raw value if it can't be parsed
        fun getCreated(): String? {
            var time: String?
             val srcDf = SimpleDateFormat( "yyyy-MM-dd HH:mm:ss", Locale.getDefault());

            try {
                // A null created value returns null at once, without reaching the catch.
                val date = srcDf.parse(created ?: return null)

                // The same formatter is reused with a new pattern, so parsing must happen first.
                // The appended " @ h:mm a" adds a time such as "@ 2:05 PM".
                srcDf.applyPattern(Constants.DATE_FORMAT + " @ h:mm a")

                time = srcDf.format(date)
            } catch (e: ParseException) {
                e.printStackTrace()
                time = created
            }

            return time
        }
    }
}
