/*
 * Shows support chat messages in two bubble layouts. getItemViewType picks sent or received for
 * each message, and onCreateViewHolder inflates the matching layout. Binding fills in the message
 * body and turns the created timestamp into a short relative time.
 */
package cylanor.chase.employee.adpaters

import android.content.Context
import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvezo.core.adapters.CoreAdapter
import java.text.SimpleDateFormat
import java.util.Locale
import cylanor.chase.employee.R
import cylanor.chase.employee.models.SupportChatResponse
import cylanor.chase.employee.utils.SessionPrefs

class SupportChatAdapter(context: Context) :
    CoreAdapter<SupportChatResponse.SupportChatModel, SupportChatAdapter.ChatViewHolder>(
        context
    ) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        return if (viewType == ITEM_TYPE_SENDER) {
            ChatViewHolder(layoutInflater.inflate(R.layout.adapter_item_chat_sent, parent, false))
        } else {
            ChatViewHolder(layoutInflater.inflate(R.layout.adapter_item_chat_received, parent, false))
        }
    }

    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        holder.body.text = arrayList[position].message
        // created must be "yyyy-MM-dd HH:mm:ss" in the device's default time zone. A parse
        // failure, or a null result whose time access throws, goes to the catch, which shows the
        // raw string.
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        try {
            val time = formatter.parse(arrayList[position].created).time
            var timeText: CharSequence?
            if (DateUtils.isToday(time)) {
                timeText = DateUtils.getRelativeTimeSpanString(time)
                if (timeText != null) {
                    // Same-day times keep the relative span, with zero minutes shown as "Just now"
                    // and "minutes" shortened, e.g. "5 minutes ago" becomes "5 min ago". These
                    // matches work on English text only.
                    timeText = if ("In 0 minutes".equals(timeText.toString(), ignoreCase = true)
                        || "0 minutes ago".equals(timeText.toString(), ignoreCase = true)
                    ) {
                        "Just now"
                    } else {
                        timeText.toString().replace("minutes", "min")
                    }
                }
            } else {
                timeText = DateUtils.getRelativeDateTimeString(
                    context, time,
                    DateUtils.DAY_IN_MILLIS,
                    DateUtils.WEEK_IN_MILLIS,
                    DateUtils.FORMAT_ABBREV_RELATIVE
                )
                timeText = if (timeText != null) {
                    // Older dates use the relative date-time string, with every comma replaced by
                    // "@".
                    timeText.toString().replace(",", "@")
                } else {
                    null
                }
            }
            holder.time.text = timeText
        } catch (ignored: Exception) {
            holder.time.text = arrayList[position].created
        }
    }

    override fun getItemViewType(position: Int): Int {
        // In a session whose userId is "1", admin messages are drawn as sent; for anyone else,
        // including no session, customer messages are. Every other sender type uses the received
        // layout.
        return if (if (SessionPrefs.instance.sessionExists() && SessionPrefs.instance.userId == "1") {
                "admin".equals(arrayList[position].senderType, ignoreCase = true)
            } else {
                "customer".equals(arrayList[position].senderType, ignoreCase = true)
            }
        ) ITEM_TYPE_SENDER else ITEM_TYPE_RECEIVER
    }

    inner class ChatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var body: TextView = itemView.findViewById(R.id.body)
        var time: TextView = itemView.findViewById(com.facebook.R.id.time)

    }

    companion object {
        /**
         * The values only need to differ, since onCreateViewHolder compares viewType against them.
         */
        private const val ITEM_TYPE_RECEIVER = 2
        private const val ITEM_TYPE_SENDER = 1
    }
}
