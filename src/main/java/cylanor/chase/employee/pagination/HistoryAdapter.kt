/*
 * Shows a paged list with one row per history day, each giving counts for visits, check-ins,
 * not-visited entries and DSRs, plus a trailing network-state row with a retry action.
 * getItemViewType decides the row type by position, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills in either the day's counts or the current network state.
 * Tapping a section of a day row opens a detail screen for that row's created date. The target
 * screen and the id passed to it are chosen from SessionPrefs at click time. The id stored by
 * setId is shared by all rows and is passed on the admin, sub-admin and non-employee paths.
 */
package cylanor.chase.employee.pagination

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cylanor.chase.employee.R
import cylanor.chase.employee.activities.DRListActivity
import cylanor.chase.employee.activities.DailyStatusActivity
import cylanor.chase.employee.activities.GetAttendanceActivity
import cylanor.chase.employee.activities.GetDSRActivity
import cylanor.chase.employee.activities.LiaisonListActivity
import cylanor.chase.employee.activities.MedicalSalesListActivity
import cylanor.chase.employee.activities.SalesListActivity
import cylanor.chase.employee.activities.ServiceListActivity
import cylanor.chase.employee.models.HistorySub
import cylanor.chase.employee.repository.ParentPagingAdapter
import cylanor.chase.employee.ui.NetworkStateItemViewHolder
import cylanor.chase.employee.utils.SessionPrefs

/**
 * Only the network-state holder receives onRetryClick. Every click in ViewHolder uses context to
 * start screens, except the DSR click, which uses the row view's own context.
 */
class HistoryAdapter(
    val context: Context,
    private val onRetryClick: (View, Int) -> Unit
) : ParentPagingAdapter<HistorySub>(HistorySub.DIFF_CALLBACK) {

    /**
     * Stays null until setId is called, so admin, sub-admin and non-employee clicks made before
     * then pass null as the id.
     */
    private var id: String? = null

    /**
     * When hasExtraRow() is true, the last position is the network-state row. With itemCount 11,
     * position 10 gets network_state_item and positions 0 to 9 get view_history_adapter. Layout
     * ids double as view types, so onCreateViewHolder can inflate straight from them.
     */
    override fun getItemViewType(position: Int): Int {
        return if (hasExtraRow() && position == itemCount - 1) {
            R.layout.network_state_item
        } else {
            R.layout.view_history_adapter
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        val layoutInflater = LayoutInflater.from(parent.context)
        // Any view type other than the two layout ids from getItemViewType throws, so a new row
        // type needs a case here as well.
        return when (viewType) {
            R.layout.view_history_adapter -> {
                view = layoutInflater.inflate(R.layout.view_history_adapter, parent, false)
                ViewHolder(view)
            }
            R.layout.network_state_item -> {
                view = layoutInflater.inflate(R.layout.network_state_item, parent, false)
                NetworkStateItemViewHolder(view, onRetryClick)
            }
            else -> throw IllegalArgumentException("unknown view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is worked out again from the position rather than read from
        // holder.itemViewType. The casts hold as long as getItemViewType gives the same answer it
        // gave when the holder was created.
        when (getItemViewType(position)) {
            R.layout.view_history_adapter -> (holder as ViewHolder).bindTo(getItem(position))
            // Binds the parent's current networkState, so this row reflects the latest load state
            // and can offer a retry.
            R.layout.network_state_item -> (holder as NetworkStateItemViewHolder).bindView(networkState)
        }
    }

    /**
     * Because the class is inner, its click listeners read the adapter's id and call getItem when
     * clicked, so a recycled holder acts on the row it shows at that moment.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Visibility is set once per holder, from SessionPrefs, when the holder is created.
         * Recycled holders keep that visibility, so a change in those prefs shows only on newly
         * created rows. The listeners, by contrast, read SessionPrefs on every click.
         */
        init {

            if (SessionPrefs.getInstance().salesEnable) {
                itemView.findViewById<LinearLayout>(R.id.serviceLayout).visibility = View.VISIBLE
            } else {
                itemView.findViewById<LinearLayout>(R.id.serviceLayout).visibility = View.GONE
            }

            if (SessionPrefs.getInstance().pmsEnable) {
                itemView.findViewById<LinearLayout>(R.id.onMedicalSaleClick).visibility =
                    View.VISIBLE
            } else {
                itemView.findViewById<LinearLayout>(R.id.onMedicalSaleClick).visibility = View.GONE
            }
            // This admin account gets a reduced set of visit sections
            if (SessionPrefs.getInstance().adminId == "7293") {
                itemView.findViewById<LinearLayout>(R.id.onMedicalSaleClick).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.serviceLayout).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.linear2).visibility = View.GONE
            } else {
                itemView.findViewById<LinearLayout>(R.id.onMedicalSaleClick).visibility =
                    View.VISIBLE
                itemView.findViewById<LinearLayout>(R.id.serviceLayout).visibility = View.VISIBLE
                itemView.findViewById<LinearLayout>(R.id.linear2).visibility = View.VISIBLE
                if (SessionPrefs.getInstance().salesEnable) {
                    itemView.findViewById<LinearLayout>(R.id.serviceLayout).visibility = View.VISIBLE
                } else {
                    itemView.findViewById<LinearLayout>(R.id.serviceLayout).visibility = View.GONE
                }

                if (SessionPrefs.getInstance().pmsEnable) {
                    itemView.findViewById<LinearLayout>(R.id.onMedicalSaleClick).visibility =
                        View.VISIBLE
                } else {
                    itemView.findViewById<LinearLayout>(R.id.onMedicalSaleClick).visibility =
                        View.GONE
                }
            }

            // Regular visits are routed first by salesEnable, then by the admin id, then by
            // isEmployee. For example, with salesEnable false, a different admin id and an
            // employee session, this opens DailyStatusActivity.startHistory with only the date.
            itemView.findViewById<LinearLayout>(R.id.regularVisit).setOnClickListener {

                if (SessionPrefs.getInstance().salesEnable) {
                    if (SessionPrefs.getInstance().isEmployee) {
                        // Employees view their own list, so the session userId is passed instead
                        // of id.
                        SalesListActivity.startToViewFromHistory(
                            context,
                            getItem(adapterPosition)?.created,
                            SessionPrefs.getInstance().userId
                        )
                    } else {
                        SalesListActivity.startToViewFromHistory(
                            context,
                            getItem(adapterPosition)?.created,
                            id
                        )
                    }
                } else {
                    if (SessionPrefs.getInstance().adminId == "7293") {
                        if (SessionPrefs.getInstance().isEmployee) {
                            // On this employee path, null is passed rather than userId.
                            DRListActivity.startAdmin(
                                context,
                                getItem(adapterPosition)?.created,
                                null
                            )
                        } else {
                            DRListActivity.startAdmin(
                                context,
                                getItem(adapterPosition)?.created,
                                id
                            )
                        }
                    } else {
                        if (SessionPrefs.getInstance().isEmployee) {
                            DailyStatusActivity.startHistory(
                                context,
                                getItem(adapterPosition)?.created
                            )
                        } else {
                            DailyStatusActivity.startCompany(
                                context,
                                getItem(adapterPosition)?.created,
                                id
                            )
                        }
                    }

                }
            }

            // Admins and sub-admins open attendance for the id set through setId; everyone else
            // opens it for the date alone.
            itemView.findViewById<LinearLayout>(R.id.attendance).setOnClickListener {
                if(SessionPrefs.getInstance().isAdmin || SessionPrefs.getInstance().isSubAdmin) {
                    GetAttendanceActivity.startForId(context, getItem(adapterPosition)?.created, id)
                } else {
                    GetAttendanceActivity.start(context, getItem(adapterPosition)?.created)
                }
            }

            // The check-in list follows the same salesEnable and isEmployee split as regular
            // visits, but it has no admin-id branch.
            itemView.findViewById<LinearLayout>(R.id.apptCheckIn).setOnClickListener {

                if (SessionPrefs.getInstance().salesEnable) {
                    if (SessionPrefs.getInstance().isEmployee) {
                        SalesListActivity.startToViewFromHistoryCheckinList(
                            context,
                            getItem(adapterPosition)?.created,
                            SessionPrefs.getInstance().userId
                        )
                    } else {
                        SalesListActivity.startToViewFromHistoryCheckinList(
                            context,
                            getItem(adapterPosition)?.created,
                            id
                        )
                    }
                } else {
                    if (SessionPrefs.getInstance().isEmployee) {
                        DailyStatusActivity.startCheckIn(
                            context,
                            getItem(adapterPosition)?.created
                        )
                    } else {
                        DailyStatusActivity.startCompanyCheckIn(
                            context,
                            getItem(adapterPosition)?.created,
                            id
                        )
                    }
                }


            }

            // Both non-sales paths call startCompanyNotVisited and differ only in whether userId
            // or id is passed.
            itemView.findViewById<LinearLayout>(R.id.notVisited).setOnClickListener {
                if (SessionPrefs.getInstance().salesEnable) {
                    if (SessionPrefs.getInstance().isEmployee) {
                        SalesListActivity.startToViewFromHistoryNotCheckinList(
                            context,
                            getItem(adapterPosition)?.created,
                            SessionPrefs.getInstance().userId
                        )
                    } else {
                        SalesListActivity.startToViewFromHistoryNotCheckinList(
                            context,
                            getItem(adapterPosition)?.created,
                            id
                        )
                    }
                } else {
                    if (SessionPrefs.getInstance().isEmployee) {
                        DailyStatusActivity.startCompanyNotVisited(
                            context,
                            getItem(adapterPosition)?.created,
                            SessionPrefs.getInstance().userId
                        )
                    } else {
                        DailyStatusActivity.startCompanyNotVisited(
                            context,
                            getItem(adapterPosition)?.created,
                            id
                        )
                    }
                }

            }

            // Service, liaison and medical visits choose by isAdmin or isSubAdmin rather than
            // isEmployee. They pass id for those roles and userId for everyone else.
            itemView.findViewById<LinearLayout>(R.id.serviceVisit).setOnClickListener {
                if(SessionPrefs.getInstance().isAdmin || SessionPrefs.getInstance().isSubAdmin) {
                    ServiceListActivity.startToViewFromHistory(context, getItem(adapterPosition)?.created, id)
                } else {
                    ServiceListActivity.startToViewFromHistory(context, getItem(adapterPosition)?.created, SessionPrefs.getInstance().userId)
                }
            }

            itemView.findViewById<LinearLayout>(R.id.liasionVisit).setOnClickListener {
                if(SessionPrefs.getInstance().isAdmin || SessionPrefs.getInstance().isSubAdmin) {
                    LiaisonListActivity.startFromHistoryToView(context, getItem(adapterPosition)?.created, id)
                } else {
                    LiaisonListActivity.startFromHistoryToView(context, getItem(adapterPosition)?.created, SessionPrefs.getInstance().userId)
                }
            }
            itemView.findViewById<LinearLayout>(R.id.medicalVisit).setOnClickListener {
                if(SessionPrefs.getInstance().isAdmin || SessionPrefs.getInstance().isSubAdmin) {
                    // startForAdmin takes the id before the date, the reverse of the other
                    // launchers here, and it is called for both roles.
                    MedicalSalesListActivity.startForAdmin(context, id, getItem(adapterPosition)?.created)
                } else {
                    MedicalSalesListActivity.startForAdmin(context, SessionPrefs.getInstance().userId, getItem(adapterPosition)?.created)
                }
            }

            itemView.findViewById<RelativeLayout>(R.id.onDSR).setOnClickListener { onDSRClick() }
        }

        /**
         * The counts and the date come from HistorySub and are shown as given. A null model sets
         * every text to null, which clears the fields instead of leaving values from the row this
         * holder showed before.
         */
        fun bindTo(model: HistorySub?) {
            itemView.findViewById<TextView>(R.id.visits).text = model?.count
            itemView.findViewById<TextView>(R.id.checkinCount).text = model?.checkinCount
            itemView.findViewById<TextView>(R.id.notVisit).text = model?.not_visit_count
            itemView.findViewById<TextView>(R.id.textdate).text = model?.formattedDate
            itemView.findViewById<TextView>(R.id.onDSRCount).text = model?.dsr_count

        }

        /**
         * Uses the row view's context rather than the adapter's. Roles other than admin and
         * sub-admin pass null in place of id.
         */
        fun onDSRClick() {
            if(SessionPrefs.getInstance().isAdmin || SessionPrefs.getInstance().isSubAdmin) {
                GetDSRActivity.startHistory(itemView.context, id, getItem(adapterPosition)?.created)
            } else {
                GetDSRActivity.startHistory(itemView.context, null, getItem(adapterPosition)?.created)
            }
        }
    }

    /**
     * The new id applies to every later click on any row, including rows already bound, because
     * the listeners read the field at click time.
     */
    fun setId(id: String?) {
        this.id = id
    }
}
