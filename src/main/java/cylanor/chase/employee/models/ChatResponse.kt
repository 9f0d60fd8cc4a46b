/*
 * Holds a Gson-parsed inbox reply whose chat entries carry sender, receiver, message and
 * timestamps. getUpdated turns the stored update time into a relative phrase for display.
 */
package cylanor.chase.employee.models

import android.text.format.DateUtils
import com.google.gson.annotations.SerializedName
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

data class ChatResponse(
    @SerializedName("inbox_list")
    val chatList: List<ChatModel>?
) : BaseResponse() {
    data class ChatModel(
        val id: String?,
        @SerializedName("sender_id")
        val senderId: String?,
        @SerializedName("base_id")
        val baseId: String?,
        @SerializedName("receiver_id")
        val receiverId: String?,
        val message: String?,
        @SerializedName("sender_type")
        val senderType: String?,
        val created: String?,
        private val updated: String?,
        val name: String?,
        val image: String?
    ) {
        // Relative time since the update, or the raw value when it cannot be parsed.
        fun getUpdated(): String? {
            if (updated == null) return updated
            // The pattern uses the device's default locale and time zone, and text that does not
            // match it throws ParseException.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            try {
                val humanTime = DateUtils.getRelativeTimeSpanString(
                    sdf.parse(updated).time
                )
                val niceTime = if (humanTime == null) "null" else humanTime.toString()
                // A zero-minute gap in either direction becomes "Just now". Otherwise "minutes" is
                // shortened, so "5 minutes ago" becomes "5 min ago".
                return "${if ("In 0 minutes".equals(niceTime, true) || "0 minutes ago".equals(
                        niceTime,
                        true
                    )
                ) "Just now" else niceTime.replace("minutes", "min")}"
            } catch (e: ParseException) {
                e.printStackTrace()
                // Unparseable input is returned unchanged so the caller still has text to show.
                return updated
            }
        }
    }
}
