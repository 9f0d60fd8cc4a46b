/*
 * Fills each support chat user row with the person's name, last message and a time label, and
 * opens SupportChatActivity through startFromSuperAdmin with that row's email, name and mobile
 * when the row is tapped. The time label comes from the created string. A time from today becomes
 * a relative span, an older one becomes a relative date-time, and anything that fails to parse is
 * shown as the raw string.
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
import cylanor.chase.employee.admin.SupportChatActivity
import cylanor.chase.employee.models.SupportChatUsersResponse

class SupportChatUsersAdapter(context: Context): CoreAdapter<SupportChatUsersResponse.SupportChatUsersModel, SupportChatUsersAdapter.SupportChatUsersViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SupportChatUsersViewHolder {
        return SupportChatUsersViewHolder(layoutInflater.inflate(R.layout.adapter_item_support_chat_users, parent, false))
    }

    override fun onBindViewHolder(holder: SupportChatUsersViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.name).text = arrayList[position].name
        holder.itemView.findViewById<TextView>(R.id.lastMsg).text = arrayList[position].message

        // The created value must match this pattern exactly; otherwise parsing throws and the
        // catch below shows the raw text instead.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        try {
            val time = dateFormat.parse(arrayList[position].created).time

            // The span text is compared against English phrases, ignoring case: zero minutes in
            // either direction becomes "Just now", and "12 minutes ago" becomes "12 min ago".
            val dateTimeData = if (DateUtils.isToday(time)) {
                val relativeTime = DateUtils.getRelativeTimeSpanString(time)
                if (relativeTime != null) {
                    if ("In 0 minutes".equals(relativeTime.toString(), true)
                        || "0 minutes ago".equals(relativeTime.toString(), true)
                    ) "Just now"
                    else relativeTime.toString().replace("minutes", "min")
                } else relativeTime
            } else {
                // Older times use day resolution with abbreviated wording and switch to an
                // absolute date past one week; every comma then becomes "@", so "Yesterday, 3:05
                // PM" reads "Yesterday@ 3:05 PM".
                val relativeDateTime = DateUtils.getRelativeDateTimeString(
                    context, time, DateUtils.DAY_IN_MILLIS, DateUtils.WEEK_IN_MILLIS,
                    DateUtils.FORMAT_ABBREV_RELATIVE
                )
                if (relativeDateTime != null)
                    relativeDateTime.toString().replace(",", "@")
                else relativeDateTime
            }

            holder.itemView.findViewById<TextView>(R.id.date).text = dateTimeData
        } catch (e: Exception) {
            holder.itemView.findViewById<TextView>(R.id.date).text = arrayList[position].created
        }
    }

    inner class SupportChatUsersViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                arrayList[adapterPosition].apply {
                    SupportChatActivity.startFromSuperAdmin(context, email, name, mobile)
                }
            }
        }
    }
}
