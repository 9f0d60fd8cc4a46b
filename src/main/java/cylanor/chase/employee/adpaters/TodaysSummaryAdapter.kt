/*
 * Shows a row of dashboard summary cards, one per ItemModel, each with a count, a title and an
 * optional background colour. Tapping a card opens an admin report for todaysDate. The tap handler
 * chooses the report by the card's id, which it reads through getItemId, not by the card's place
 * in the list. Counts are filled in later through updateCount, which also looks cards up by id and
 * then redraws the whole list.
 */
package cylanor.chase.employee.adpaters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import cylanor.chase.employee.R
import cylanor.chase.employee.admin.ConsolidateTargetActivity
import cylanor.chase.employee.admin.ExportAndView
import cylanor.chase.employee.utils.SessionPrefs

/**
 * context is used to start the report screens. If todaysDate is null, tapping any card except id
 * 11 does nothing.
 */
class TodaysSummaryAdapter(internal var context: Context,internal var arrayList: ArrayList<ItemModel>,internal val todaysDate: String?): RecyclerView.Adapter<TodaysSummaryAdapter.ViewHolder>() {

    /**
     * id chooses the report opened on tap. A null bgc keeps the layout's own card colour. count is
     * the only mutable field so that updateCount can change it in place.
     */
    data class ItemModel(val id: Int, val title: String?, val bgc: Int?, var count: String?)

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var todaysItemCount: TextView? = itemView.findViewById(R.id.todaysItemCount)
        var todaysItem: CardView? = itemView.findViewById(R.id.todaysItem)
        var todaysItemText: TextView? = itemView.findViewById(R.id.todaysItemText)
        init {
            todaysItem?.setOnClickListener {
                // The item id decides which admin report is opened
                when(getItemId(adapterPosition).toInt()) {
                    // Id 1 opens the service status report when sales is enabled in the session
                    // prefs, and the daily status report otherwise.
                    1 -> {
                        if(SessionPrefs.getInstance().salesEnable)
                            todaysDate?.let {
                                ExportAndView.startFromAdminServiceStatus(
                                    context,
                                    it
                                )
                            }
                        else
                            todaysDate?.let { ExportAndView.startFromAdminDailyStatus(context, it) }
                    }

                    2 -> {
                        todaysDate?.let { ExportAndView.startFromAdminDailyTargets(context, it) }
                    }

                    3 -> {
                        todaysDate?.let { ExportAndView.startFromAdminDailyTasks(context, it) }
                    }
                    4 -> {
                        todaysDate?.let { ExportAndView.startFromAdminDashBoard(context, it) }
                    }
                    5 -> {
                        todaysDate?.let { ExportAndView.startFromAdminDashBoardLeaves(context, it) }
                    }
                    6 -> {
                        todaysDate?.let { ExportAndView.startFromAdminDashBoardRoutePlan(context, it) }
                    }
                    7 -> {
                        todaysDate?.let { ExportAndView.startFromAdminDailyQuotations(context, it) }
                    }
                    8 -> {
                        todaysDate?.let { ExportAndView.startFromAdminDailyClients(context, it) }
                    }
                   9 -> {
                       todaysDate?.let { ExportAndView.startFromAdminDailyInterestedAndRegDone(context, it) }
                    }
                   10 -> {
                       todaysDate?.let { ExportAndView.startFromAdminDailyPendingEnquiryValue(context, it) }
                    }
                    // Id 11 is the only card that opens without a date. Ids that match no branch
                    // do nothing when tapped.
                    11 -> {
                        ConsolidateTargetActivity.startFromDashboard(context)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v: View = LayoutInflater.from(parent.context).inflate(R.layout.adapter_item_todays_summary_slider ,parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.todaysItemCount?.text = arrayList[position].count
        holder.todaysItemText?.text = arrayList[position].title

        arrayList[position].bgc?.let {
            // The colour is applied only when bgc is set. Because holders are reused, a card with
            // a null bgc can keep the colour bound to that holder earlier.
            holder.todaysItem?.setCardBackgroundColor(it.toInt())
        }

    }

    override fun getItemId(position: Int): Long {
        return arrayList[position].id.toLong()
    }

    /**
     * The id of the item at an adapter position, or null where there is none (the dashboard passes
     * the first visible position, which is -1 before the first layout).
     */
    fun getPosition(position: Int): Int? = arrayList.getOrNull(position)?.id

    /**
     * The position argument is compared with item ids, not list indexes. For example,
     * updateCount(3, "12") sets the count of the card whose id is 3, wherever it sits. With no
     * match, nothing changes and nothing is redrawn.
     */
    fun updateCount(position: Int, value: String) {
        arrayList.forEachIndexed { index, itemModel ->
            if(itemModel.id == position) {
                arrayList[index].count = value
                notifyDataSetChanged()
            }
        }
    }

}
