/*
 * Feeds a RecyclerView dashboard from a list of DynacmicDataModel rows. Each row picks its layout
 * through the enum ordinal of its type and, for cards, picks its contents through its numeric id.
 * A row whose data is still a Boolean is drawn in a loading state; once updateData swaps in a row
 * holding an AdminDashboardCompleteCount, the same position rebinds with real numbers. The
 * pie-chart holder draws today's attendance slices, and the slider holder hosts a horizontal
 * TodaysSummaryAdapter whose arrows SliderScrollListener keeps current. Card holders send Add and
 * View taps to screens by id, and the subscription holder fetches plan status and reports it
 * through SubscriptionCallback.
 */
package cylanor.chase.employee.admin

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import cylanor.chase.employee.BuildConfig
import cylanor.chase.employee.R
import cylanor.chase.employee.activities.AddDcrImgActivity
import cylanor.chase.employee.activities.DCRPrdctImgsActivity
import cylanor.chase.employee.activities.ServiceListActivity
import cylanor.chase.employee.activities.ServiceTeamActivity
import cylanor.chase.employee.activities.SupportChatUsersActivity
import cylanor.chase.employee.activities.TaskListActivity
import cylanor.chase.employee.adpaters.TodaysSummaryAdapter
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.AdminDashboardCompleteCount
import cylanor.chase.employee.models.DashboardItemTypes
import cylanor.chase.employee.models.DynacmicDataModel
import cylanor.chase.employee.models.GeneralResponse
import cylanor.chase.employee.models.Subscription
import cylanor.chase.employee.subadmin.activities.AddSubAdminActivity
import cylanor.chase.employee.subadmin.activities.MASubadminActivity
import cylanor.chase.employee.subadmin.activities.SubAdminListActivity
import cylanor.chase.employee.utils.ModuleNameConstants
import cylanor.chase.employee.utils.PieValueFormatter
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.ToastUtils

/**
 * Holds the rows and the values the holders read while binding. list is changed in place by
 * updateData and read by getItemViewType, onBindViewHolder and the card click handlers, so all
 * three see the same contents. todayString is handed only to the slider's TodaysSummaryAdapter.
 * subAdminId chooses the sticky header title and, with action, is passed to the employee list
 * screen. ctx supplies colors and drawables and starts screens. The numbers shown on screen come
 * from each row's data field, not from the constructor values.
 */
class DynamicAdminDashboardAdp(
    val ctx: Context,
    var list: ArrayList<DynacmicDataModel>,
    val todayString: String?,
    val count: AdminDashboardCompleteCount?,
    val employees_count: String?,
    val present: String?,
    val absent: String?,
    val subAdminId: String?,
    val action: String?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Uses the enum ordinal of the row's type as the view type, which is why onCreateViewHolder
     * and onBindViewHolder compare against DashboardItemTypes ordinals rather than the enum
     * values. Rows of the same type share one pool of recycled holders, so every bind branch has
     * to set each view it relies on instead of trusting the inflated defaults.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].type.ordinal
    }

    /**
     * Inflates one layout per row type, checking the types in turn and returning from the first
     * match. Click listeners are attached in the holder constructors, so they are set once per
     * inflated view and not on every bind.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Empty-header rows get a plain holder; onBindViewHolder has no case for this type, so the
        // inflated layout is shown unchanged.
        if (viewType == DashboardItemTypes.TYPE_EMPTY_HEADER.ordinal) {
            return EmptyViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.adapter_item_empty_view,
                    parent,
                    false
                )
            )
        }

        // The pie layout carries both the chart and its pieChartPB progress bar, which
        // onBindViewHolder toggles.
        if (viewType == DashboardItemTypes.TYPE_PIE_CHART.ordinal) {
            return PieChartViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_item_piechart_dd, parent, false)
            )
        }

        // Building a SliderViewHolder also builds its inner summary adapter and scroll listener,
        // so this is the only point where the strip's item list is computed.
        if (viewType == DashboardItemTypes.TYPE_SLIDER.ordinal) {
            return SliderViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_item_slider_dd, parent, false)
            )
        }

        // StickyHeaderViewHolder decides in its constructor whether the support-chat icon gets a
        // click listener.
        if (viewType == DashboardItemTypes.TYPE_STICKY_HEADER.ordinal) {
            return StickyHeaderViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_item_sticky_dd, parent, false)
            )
        }

        // All card ids share this one layout; the bind code restyles it per id.
        if (viewType == DashboardItemTypes.TYPE_CARD.ordinal) {
            return CardViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_item_card_dd, parent, false)
            )
        }

        // The subscription holder fetches data itself when bound with non-Boolean data.
        if (viewType == DashboardItemTypes.TYPE_SUBSCRIPTION.ordinal) {
            return SubscriptionViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.adapter_item_subscription_dd, parent, false)
            )
        }

        // Any other ordinal falls back to a CardViewHolder; onBindViewHolder has no branch for
        // such ordinals, so that row shows the card layout as inflated while its buttons still
        // dispatch by the row's id.
        return CardViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_item_card_dd, parent, false)
        )
    }

    /**
     * updateData replaces rows in place, so the count only changes if the caller changes list
     * itself.
     */
    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Binds by row type and, within each type, by whether data is a Boolean. A Boolean marks a row
     * that is not loaded yet, shown with its progress bar or placeholder styling. Any other value
     * is cast where a branch needs numbers (pie, slider, and cards 3 and 4 cast to
     * AdminDashboardCompleteCount), so a row there holding another type throws ClassCastException.
     * Because holders are recycled between rows, each branch sets visibility, text and colors
     * explicitly.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = list.get(position)

        // Compares ordinals so the branches line up with the view types returned by
        // getItemViewType.
        when (item.type.ordinal) {
            // The title and the support-chat icon depend only on whether subAdminId is empty.
            // TextUtils.isEmpty treats null as empty, so a null id gets the admin title. This runs
            // after StickyHeaderViewHolder's constructor and overrides the visibility set there.
            // The icon's click listener is attached only in that constructor, and only when its
            // user id check passes.
            DashboardItemTypes.TYPE_STICKY_HEADER.ordinal -> {
                if (!TextUtils.isEmpty(subAdminId)) {
                    holder.itemView.findViewById<TextView>(R.id.typeOfDbText)
                        .setText(holder.itemView.context.getString(R.string.subadmin_dashboad))
                    holder.itemView.findViewById<ImageView>(R.id.supportChat)
                        .setVisibility(View.INVISIBLE)
                } else {
                    holder.itemView.findViewById<TextView>(R.id.typeOfDbText)
                        .setText(holder.itemView.context.getString(R.string.admin_db))
                    holder.itemView.findViewById<ImageView>(R.id.supportChat)
                        .setVisibility(View.VISIBLE)
                }
            }

            // Shows the progress bar while data is a Boolean. Otherwise it hides the bar and
            // passes the counts parsed from the AdminDashboardCompleteCount to displayChart.
            DashboardItemTypes.TYPE_PIE_CHART.ordinal -> {
                if (item.data is Boolean) {
                    holder.itemView.findViewById<ProgressBar>(R.id.pieChartPB).visibility =
                        View.VISIBLE
                } else {
                    holder.itemView.findViewById<ProgressBar>(R.id.pieChartPB).visibility =
                        View.GONE
                    val viewHolder = holder as PieChartViewHolder
                    // Each count is a nullable string parsed with toIntOrNull, falling back to 0.
                    // "12" gives 12, while null, "" or "12.5" all give 0. displayChart skips any
                    // slice whose count is 0, so a malformed value makes that slice disappear
                    // instead of raising an error.
                    val totalEmployee = (item.data as AdminDashboardCompleteCount).employees_count?.toIntOrNull() ?: 0
                    val onPresent = (item.data as AdminDashboardCompleteCount).today_present_employees?.toIntOrNull() ?: 0
                    val onAbsent = (item.data as AdminDashboardCompleteCount).today_absent_list?.toIntOrNull() ?: 0
                    val onLeave = (item.data as AdminDashboardCompleteCount).today_on_leave?.toIntOrNull() ?: 0
                    val resignedEmployee = (item.data as AdminDashboardCompleteCount).today_on_leave?.toIntOrNull() ?: 0
                    // displayChart takes five counts, but only absent, present and on-leave become
                    // slices, and the total becomes the center text; the fifth argument is not
                    // drawn.
                    viewHolder.displayChart(
                        totalEmployee,
                        onPresent,
                        onAbsent,
                        onLeave,
                        resignedEmployee
                    )
                }
            }

            // Fills the horizontal summary strip. Its adapter was created with placeholder "-"
            // values in SliderViewHolder's constructor, and here each slot receives its value
            // through updateCount. Every field is unwrapped with !!, so one null field in the
            // response throws NullPointerException and the slots after it are not updated on that
            // bind.
            DashboardItemTypes.TYPE_SLIDER.ordinal -> {
                if (item.data is Boolean) {
                    holder.itemView.findViewById<ProgressBar>(R.id.sliderPB).visibility =
                        View.VISIBLE
                } else {
                    holder.itemView.findViewById<ProgressBar>(R.id.sliderPB).visibility =
                        View.GONE
                    val viewHolder = holder as SliderViewHolder
                    val adp = viewHolder.adp

                    val data = item.data as AdminDashboardCompleteCount

                    // Slot 1 shows the services count when sales mode is on and the daily-status
                    // count otherwise. addItems labels slot 1 "Services" or "Daily Status" from
                    // the same salesEnable flag, but it reads the flag when the holder is created
                    // and this reads it at bind time.
                    if (SessionPrefs.getInstance().salesEnable) {
                        adp?.updateCount(
                            1,
                            data.today_total_services_count!!
                        )
                    } else {
                        adp?.updateCount(
                            1,
                            data.today_daily_status_count!!
                        )
                    }

                    // Slot numbers 1 to 11 are the same ids addItems gives its ItemModel entries:
                    // 2 Targets, 3 Tasks, 4 Allowances, 5 Leaves, 6 Route Plan, 7 Quotations, 8
                    // Client List, 9 Pending Enquiry, 10 Pending Enquiry Value, 11 Consolidate
                    // Target. A slot is updated here even when addItems left it out because its
                    // module is hidden; TodaysSummaryAdapter decides what updateCount does with
                    // such an id.
                    adp?.updateCount(
                        2,
                        data.today_target_count!!
                    )

                    adp?.updateCount(
                        3,
                        data.today_task_count!!
                    )

                    adp?.updateCount(
                        4,
                        data.today_total_allowance!!
                    )

                    adp?.updateCount(
                        5,
                        data.today_total_leaves!!
                    )

                    adp?.updateCount(
                        6,
                        data.today_total_route_plans!!
                    )

                    adp?.updateCount(
                        7,
                        data.today_quotation_count!!
                    )

                    adp?.updateCount(
                        8,
                        data.today_client_count!!
                    )

                    adp?.updateCount(
                        9,
                        data.today_appointment_count!!
                    )

                    adp?.updateCount(
                        10,
                        data.today_daily_status_quantity_count!!
                    )


                    adp?.updateCount(
                        11,
                        data.today_overall_target_percentage!!
                    )
                }
            }

            // Cards are told apart by item.id, not by type, and each id sets its own background
            // color, label, icon and buttons. The loading branch (data is a Boolean) and the
            // loaded branch repeat nearly the same settings. A new card id needs a case in both
            // branches and in CardViewHolder's Add and View handlers. Without them it keeps
            // whatever a recycled holder last showed.
            DashboardItemTypes.TYPE_CARD.ordinal -> {
                if (item.data is Boolean) {
                    when (item.id) {
                        // Employees card while loading: the count view and the progress bar are
                        // both visible, since employees_count only arrives with the loaded data.
                        // Add and View are both offered.
                        3 -> {
                            holder.itemView.findViewById<TextView>(R.id.dynamicCount).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<MaterialButton>(R.id.addBtn)
                                .setText(holder.itemView.context.getString(R.string.add_uc))
                            holder.itemView.findViewById<MaterialButton>(R.id.addBtn).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<MaterialButton>(R.id.viewBtn).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<ProgressBar>(R.id.cardPB).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<MaterialCardView>(R.id.dynamicCV)
                                .setCardBackgroundColor(
                                    ContextCompat.getColor(
                                        ctx,
                                        R.color.slider_color_12
                                    )
                                )
                            holder.itemView.findViewById<TextView>(R.id.dynamicText)
                                .setText(holder.itemView.context.getString(R.string.emps_colon))
                            holder.itemView.findViewById<ImageView>(R.id.dynamicImage)
                                .setImageDrawable(
                                    ContextCompat.getDrawable(
                                        ctx,
                                        R.drawable.dashboard_employee_48
                                    )
                                )
                        }

                        // Sub-admins card while loading, laid out like the employees card; once
                        // loaded, its count comes from sub_admin_count.
                        4 -> {
                            holder.itemView.findViewById<TextView>(R.id.dynamicCount).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<MaterialButton>(R.id.addBtn)
                                .setText(holder.itemView.context.getString(R.string.add_uc))
                            holder.itemView.findViewById<MaterialButton>(R.id.addBtn).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<MaterialButton>(R.id.viewBtn).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<ProgressBar>(R.id.cardPB).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<MaterialCardView>(R.id.dynamicCV)
                                .setCardBackgroundColor(
                                    ContextCompat.getColor(
                                        ctx,
                                        R.color.slider_color_27
                                    )
                                )
                            holder.itemView.findViewById<TextView>(R.id.dynamicText)
                                .setText(holder.itemView.context.getString(R.string.subadmins_colon))
                            holder.itemView.findViewById<ImageView>(R.id.dynamicImage)
                                .setImageDrawable(
                                    ContextCompat.getDrawable(
                                        ctx,
                                        R.drawable.dashboard_employee_48
                                    )
                                )
                        }

                        // Branch card: it never shows a count, so the progress bar is hidden even
                        // while loading and the card looks the same in both states.
                        5 -> {
                            holder.itemView.findViewById<TextView>(R.id.dynamicCount).visibility =
                                View.GONE
                            holder.itemView.findViewById<MaterialButton>(R.id.addBtn)
                                .setText(holder.itemView.context.getString(R.string.add_uc))
                            holder.itemView.findViewById<MaterialButton>(R.id.addBtn).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<MaterialButton>(R.id.viewBtn).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<ProgressBar>(R.id.cardPB).visibility =
                                View.GONE
                            holder.itemView.findViewById<MaterialCardView>(R.id.dynamicCV)
                                .setCardBackgroundColor(
                                    ContextCompat.getColor(
                                        ctx,
                                        R.color.slider_color_40
                                    )
                                )
                            holder.itemView.findViewById<TextView>(R.id.dynamicText)
                                .setText(holder.itemView.context.getString(R.string.branch))
                            holder.itemView.findViewById<ImageView>(R.id.dynamicImage)
                                .setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.service))
                        }

                        // Notice Board: a sub-admin without notice permission loses the Add
                        // button, while admins and sub-admins holding the permission keep it. View
                        // stays visible either way. The loaded branch repeats the check because
                        // either branch may be the last to bind this holder.
                        6 -> {
                            //Notice Board
                            if (SessionPrefs.getInstance().isSubAdmin &&
                                !SessionPrefs.getInstance().hasPermissionNotice()
                            ) {
                                holder.itemView.findViewById<MaterialButton>(R.id.addBtn).visibility =
                                    View.GONE
                            } else {
                                holder.itemView.findViewById<MaterialButton>(R.id.addBtn).visibility =
                                    View.VISIBLE
                            }

                            holder.itemView.findViewById<TextView>(R.id.dynamicCount).visibility =
                                View.GONE
                            holder.itemView.findViewById<MaterialButton>(R.id.addBtn)
                                .setText(holder.itemView.context.getString(R.string.add_uc))
                            holder.itemView.findViewById<MaterialButton>(R.id.viewBtn).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<ProgressBar>(R.id.cardPB).visibility =
                                View.GONE
                            holder.itemView.findViewById<MaterialCardView>(R.id.dynamicCV)
                                .setCardBackgroundColor(
                                    ContextCompat.getColor(
                                        ctx,
                                        R.color.slider_color_29
                                    )
                                )
                            holder.itemView.findViewById<TextView>(R.id.dynamicText)
                                .setText(holder.itemView.context.getString(R.string.notice_board))
                            holder.itemView.findViewById<ImageView>(R.id.dynamicImage)
                                .setImageDrawable(
                                    ContextCompat.getDrawable(
                                        ctx,
                                        R.drawable.dashboard_notice_48
                                    )
                                )
                        }

                        // Products card: hides the count and the progress bar and offers Add and
                        // View, the same as in the loaded state.
                        7 -> {
                            holder.itemView.findViewById<TextView>(R.id.dynamicCount).visibility =
                                View.GONE
                            holder.itemView.findViewById<MaterialButton>(R.id.addBtn)
                                .setText(holder.itemView.context.getString(R.string.add_uc))
                            holder.itemView.findViewById<MaterialButton>(R.id.addBtn).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<MaterialButton>(R.id.viewBtn).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<ProgressBar>(R.id.cardPB).visibility =
                                View.GONE
                            holder.itemView.findViewById<MaterialCardView>(R.id.dynamicCV)
                                .setCardBackgroundColor(
                                    ContextCompat.getColor(
                                        ctx,
                                        R.color.slider_color_30
                                    )
                                )
                            holder.itemView.findViewById<TextView>(R.id.dynamicText)
                                .setText(holder.itemView.context.getString(R.string.products))
                            holder.itemView.findViewById<ImageView>(R.id.dynamicImage)
                                .setImageDrawable(
                                    ContextCompat.getDrawable(
                                        ctx,
                                        R.drawable.products_48
                                    )
                                )
                        }

                        // Working locations card: reuses the products icon with its own background
                        // color.
                        8 -> {
                            holder.itemView.findViewById<TextView>(R.id.dynamicCount).visibility =
                                View.GONE
                            holder.itemView.findViewById<MaterialButton>(R.id.addBtn)
                                .setText(holder.itemView.context.getString(R.string.add_uc))
                            holder.itemView.findViewById<MaterialButton>(R.id.addBtn).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<MaterialButton>(R.id.viewBtn).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<ProgressBar>(R.id.cardPB).visibility =
                                View.GONE
                            holder.itemView.findViewById<MaterialCardView>(R.id.dynamicCV)
                                .setCardBackgroundColor(
                                    ContextCompat.getColor(
                                        ctx,
                                        R.color.slider_color_24
                                    )
                                )
                            holder.itemView.findViewById<TextView>(R.id.dynamicText)
                                .setText(holder.itemView.context.getString(R.string.working_locations))
                            holder.itemView.findViewById<ImageView>(R.id.dynamicImage)
                                .setImageDrawable(
                                    ContextCompat.getDrawable(
                                        ctx,
                                        R.drawable.products_48
                                    )
                                )
                        }

                        // Working shifts card, with the working_location drawable as its icon.
                        9 -> {
                            holder.itemView.findViewById<TextView>(R.id.dynamicCount).visibility =
                                View.GONE
                            holder.itemView.findViewById<MaterialButton>(R.id.addBtn)
                                .setText(holder.itemView.context.getString(R.string.add_uc))
                            holder.itemView.findViewById<MaterialButton>(R.id.addBtn).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<MaterialButton>(R.id.viewBtn).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<ProgressBar>(R.id.cardPB).visibility =
                                View.GONE
                            holder.itemView.findViewById<MaterialCardView>(R.id.dynamicCV)
                                .setCardBackgroundColor(
                                    ContextCompat.getColor(
                                        ctx,
                                        R.color.slider_color_42
                                    )
                                )
                            holder.itemView.findViewById<TextView>(R.id.dynamicText)
                                .setText(holder.itemView.context.getString(R.string.working_shifts))
                            holder.itemView.findViewById<ImageView>(R.id.dynamicImage)
                                .setImageDrawable(
                                    ContextCompat.getDrawable(
                                        ctx,
                                        R.drawable.working_location
                                    )
                                )
                        }

                        // Resignations card offers View only. Add is hidden, and the View button's
                        // margins are then changed in place.
                        10 -> {
                            holder.itemView.findViewById<TextView>(R.id.dynamicCount).visibility =
                                View.GONE
                            holder.itemView.findViewById<MaterialButton>(R.id.viewBtn).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<MaterialButton>(R.id.addBtn).visibility =
                                View.GONE
                            holder.itemView.findViewById<ProgressBar>(R.id.cardPB).visibility =
                                View.GONE
                            holder.itemView.findViewById<MaterialCardView>(R.id.dynamicCV)
                                .setCardBackgroundColor(
                                    ContextCompat.getColor(
                                        ctx,
                                        R.color.slider_color_21
                                    )
                                )

                            // Both variables refer to the same LayoutParams object, so this sets
                            // marginStart 11 and marginEnd 5 on one object. LinearLayout margins
                            // are in pixels, so the gap varies with screen density. The loaded
                            // branch sets marginEnd to 11 instead. The values apply at the next
                            // layout pass, and a holder later recycled for another card keeps
                            // them.
                            var viewBtnParams =
                                holder.itemView.findViewById<MaterialButton>(R.id.viewBtn).layoutParams as LinearLayout.LayoutParams
                            viewBtnParams.marginStart = 11
                            var params =
                                holder.itemView.findViewById<MaterialButton>(R.id.viewBtn).layoutParams as LinearLayout.LayoutParams
                            params.marginEnd = 5

                            holder.itemView.findViewById<TextView>(R.id.dynamicText)
                                .setText(holder.itemView.context.getString(R.string.resignations))
                            holder.itemView.findViewById<ImageView>(R.id.dynamicImage)
                                .setImageDrawable(
                                    ContextCompat.getDrawable(
                                        ctx,
                                        R.drawable.working_hours
                                    )
                                )
                        }

                        // Services card, using the same service icon as the Branch card.
                        11 -> {
                            holder.itemView.findViewById<TextView>(R.id.dynamicCount).visibility =
                                View.GONE
                            holder.itemView.findViewById<MaterialButton>(R.id.addBtn)
                                .setText(holder.itemView.context.getString(R.string.add_uc))
                            holder.itemView.findViewById<MaterialButton>(R.id.addBtn).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<MaterialButton>(R.id.viewBtn).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<ProgressBar>(R.id.cardPB).visibility =
                                View.GONE
                            holder.itemView.findViewById<MaterialCardView>(R.id.dynamicCV)
                                .setCardBackgroundColor(
                                    ContextCompat.getColor(
                                        ctx,
                                        R.color.slider_color_39
                                    )
                                )
                            holder.itemView.findViewById<TextView>(R.id.dynamicText)
                                .setText(holder.itemView.context.getString(R.string.services))
                            holder.itemView.findViewById<ImageView>(R.id.dynamicImage)
                                .setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.service))
                        }

                        // Customers card uses present_color while loading; the loaded branch
                        // switches to slider_color_1, so the background changes when the data
                        // arrives.
                        12 -> {
                            holder.itemView.findViewById<TextView>(R.id.dynamicCount).visibility =
                                View.GONE
                            holder.itemView.findViewById<MaterialButton>(R.id.addBtn)
                                .setText(holder.itemView.context.getString(R.string.add_uc))
                            holder.itemView.findViewById<MaterialButton>(R.id.addBtn).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<MaterialButton>(R.id.viewBtn).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<ProgressBar>(R.id.cardPB).visibility =
                                View.GONE
                            holder.itemView.findViewById<MaterialCardView>(R.id.dynamicCV)
                                .setCardBackgroundColor(
                                    ContextCompat.getColor(
                                        ctx,
                                        R.color.present_color
                                    )
                                )
                            holder.itemView.findViewById<TextView>(R.id.dynamicText)
                                .setText(holder.itemView.context.getString(R.string.customers))
                            holder.itemView.findViewById<ImageView>(R.id.dynamicImage)
                                .setImageDrawable(
                                    ContextCompat.getDrawable(
                                        ctx,
                                        R.drawable.working_hours
                                    )
                                )
                        }

                        // Holidays card, with present_color in both states.
                        13 -> {
                            holder.itemView.findViewById<TextView>(R.id.dynamicCount).visibility =
                                View.GONE
                            holder.itemView.findViewById<MaterialButton>(R.id.addBtn)
                                .setText(holder.itemView.context.getString(R.string.add_uc))
                            holder.itemView.findViewById<MaterialButton>(R.id.addBtn).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<MaterialButton>(R.id.viewBtn).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<ProgressBar>(R.id.cardPB).visibility =
                                View.GONE
                            holder.itemView.findViewById<MaterialCardView>(R.id.dynamicCV)
                                .setCardBackgroundColor(
                                    ContextCompat.getColor(
                                        ctx,
                                        R.color.present_color
                                    )
                                )
                            holder.itemView.findViewById<TextView>(R.id.dynamicText)
                                .setText(holder.itemView.context.getString(R.string.holidays))
                            holder.itemView.findViewById<ImageView>(R.id.dynamicImage)
                                .setImageDrawable(
                                    ContextCompat.getDrawable(
                                        ctx,
                                        R.drawable.working_hours
                                    )
                                )
                        }

                        // Attendance card: Add is hidden, and the View button shows the mark
                        // string; in CardViewHolder that button opens MASubadminActivity.
                        14 -> {
                            holder.itemView.findViewById<TextView>(R.id.dynamicCount).visibility =
                                View.GONE
                            holder.itemView.findViewById<MaterialButton>(R.id.addBtn)
                                .setText(holder.itemView.context.getString(R.string.add_uc))
                            holder.itemView.findViewById<MaterialButton>(R.id.addBtn).visibility =
                                View.GONE
                            holder.itemView.findViewById<MaterialButton>(R.id.viewBtn).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<MaterialButton>(R.id.viewBtn)
                                .setText(holder.itemView.context.getString(R.string.mark))
                            holder.itemView.findViewById<ProgressBar>(R.id.cardPB).visibility =
                                View.GONE
                            holder.itemView.findViewById<MaterialCardView>(R.id.dynamicCV)
                                .setCardBackgroundColor(
                                    ContextCompat.getColor(
                                        ctx,
                                        R.color.medium_green
                                    )
                                )
                            holder.itemView.findViewById<TextView>(R.id.dynamicText)
                                .setText(holder.itemView.context.getString(R.string.attendance))
                            holder.itemView.findViewById<ImageView>(R.id.dynamicImage)
                                .setImageDrawable(
                                    ContextCompat.getDrawable(
                                        ctx,
                                        R.drawable.working_hours
                                    )
                                )
                        }

                        // Manager card. The View label is set back to view_uc because a recycled
                        // holder may still carry the mark label from the attendance card; cases 16
                        // to 19 reset it for the same reason.
                        15 -> {
                            holder.itemView.findViewById<TextView>(R.id.dynamicCount).visibility =
                                View.GONE
                            holder.itemView.findViewById<MaterialButton>(R.id.addBtn)
                                .setText(holder.itemView.context.getString(R.string.add_uc))
                            holder.itemView.findViewById<MaterialButton>(R.id.addBtn).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<MaterialButton>(R.id.viewBtn).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<MaterialButton>(R.id.viewBtn)
                                .setText(holder.itemView.context.getString(R.string.view_uc))
                            holder.itemView.findViewById<ProgressBar>(R.id.cardPB).visibility =
                                View.GONE
                            holder.itemView.findViewById<MaterialCardView>(R.id.dynamicCV)
                                .setCardBackgroundColor(
                                    ContextCompat.getColor(
                                        ctx,
                                        R.color.medium_green
                                    )
                                )
                            holder.itemView.findViewById<TextView>(R.id.dynamicText)
                                .setText(holder.itemView.context.getString(R.string.manager))
                            holder.itemView.findViewById<ImageView>(R.id.dynamicImage)
                                .setImageDrawable(
                                    ContextCompat.getDrawable(
                                        ctx,
                                        R.drawable.dashboard_employee_48
                                    )
                                )
                        }

                        // Stockist card: the count view is visible while loading but hidden once
                        // loaded, and no count text is set in either state. Add and View both
                        // start AddSSActivity.
                        16 -> {
                            holder.itemView.findViewById<TextView>(R.id.dynamicCount).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<TextView>(R.id.dynamicText)
                                .setText(holder.itemView.context.getString(R.string.stockist))
                            holder.itemView.findViewById<MaterialButton>(R.id.addBtn)
                                .setText(holder.itemView.context.getString(R.string.add_uc))
                            holder.itemView.findViewById<MaterialButton>(R.id.addBtn).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<MaterialButton>(R.id.viewBtn).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<MaterialButton>(R.id.viewBtn)
                                .setText(holder.itemView.context.getString(R.string.view_uc))
                            holder.itemView.findViewById<ProgressBar>(R.id.cardPB).visibility =
                                View.GONE
                            holder.itemView.findViewById<MaterialCardView>(R.id.dynamicCV)
                                .setCardBackgroundColor(
                                    ContextCompat.getColor(
                                        ctx,
                                        R.color.medium_green
                                    )
                                )
                            holder.itemView.findViewById<ImageView>(R.id.dynamicImage)
                                .setImageDrawable(
                                    ContextCompat.getDrawable(
                                        ctx,
                                        R.drawable.dashboard_employee_48
                                    )
                                )
                        }

                        // Product images card; its label is a literal string rather than a string
                        // resource, so it stays the same in every locale.
                        17 -> {
                            holder.itemView.findViewById<TextView>(R.id.dynamicCount).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<TextView>(R.id.dynamicText)
                                .setText("Product Images")
                            holder.itemView.findViewById<MaterialButton>(R.id.addBtn)
                                .setText(holder.itemView.context.getString(R.string.add_uc))
                            holder.itemView.findViewById<MaterialButton>(R.id.addBtn).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<MaterialButton>(R.id.viewBtn).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<MaterialButton>(R.id.viewBtn)
                                .setText(holder.itemView.context.getString(R.string.view_uc))
                            holder.itemView.findViewById<ProgressBar>(R.id.cardPB).visibility =
                                View.GONE
                            holder.itemView.findViewById<MaterialCardView>(R.id.dynamicCV)
                                .setCardBackgroundColor(
                                    ContextCompat.getColor(
                                        ctx,
                                        R.color.slider_color_42
                                    )
                                )
                            holder.itemView.findViewById<ImageView>(R.id.dynamicImage)
                                .setImageDrawable(
                                    ContextCompat.getDrawable(
                                        ctx,
                                        R.drawable.dashboard_employee_48
                                    )
                                )
                        }

                        // Tasks card offers Add only. View is hidden, but its label is still reset
                        // so the view_uc text is right if the button is shown again.
                        18 -> {
                            holder.itemView.findViewById<TextView>(R.id.dynamicCount).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<TextView>(R.id.dynamicText)
                                .setText("Tasks")
                            holder.itemView.findViewById<MaterialButton>(R.id.addBtn)
                                .setText(holder.itemView.context.getString(R.string.add_uc))
                            holder.itemView.findViewById<MaterialButton>(R.id.addBtn).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<MaterialButton>(R.id.viewBtn).visibility =
                                View.GONE
                            holder.itemView.findViewById<MaterialButton>(R.id.viewBtn)
                                .setText(holder.itemView.context.getString(R.string.view_uc))
                            holder.itemView.findViewById<ProgressBar>(R.id.cardPB).visibility =
                                View.GONE
                            holder.itemView.findViewById<MaterialCardView>(R.id.dynamicCV)
                                .setCardBackgroundColor(
                                    ContextCompat.getColor(
                                        ctx,
                                        R.color.slider_color_42
                                    )
                                )
                            holder.itemView.findViewById<ImageView>(R.id.dynamicImage)
                                .setImageDrawable(
                                    ContextCompat.getDrawable(
                                        ctx,
                                        R.drawable.dashboard_employee_48
                                    )
                                )
                        }

                        // Attendance-time card offers Add only. The loaded branch has no case for
                        // 19, so rebinding this id with loaded data only hides the progress bar
                        // and leaves the rest as the holder was last bound.
                        19 -> {
                            holder.itemView.findViewById<TextView>(R.id.dynamicCount).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<TextView>(R.id.dynamicText)
                                .setText("Att. Time")
                            holder.itemView.findViewById<MaterialButton>(R.id.addBtn)
                                .setText(holder.itemView.context.getString(R.string.add_uc))
                            holder.itemView.findViewById<MaterialButton>(R.id.addBtn).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<MaterialButton>(R.id.viewBtn).visibility =
                                View.GONE
                            holder.itemView.findViewById<MaterialButton>(R.id.viewBtn)
                                .setText(holder.itemView.context.getString(R.string.view_uc))
                            holder.itemView.findViewById<ProgressBar>(R.id.cardPB).visibility =
                                View.GONE
                            holder.itemView.findViewById<MaterialCardView>(R.id.dynamicCV)
                                .setCardBackgroundColor(
                                    ContextCompat.getColor(
                                        ctx,
                                        R.color.slider_color_42
                                    )
                                )
                            holder.itemView.findViewById<ImageView>(R.id.dynamicImage)
                                .setImageDrawable(
                                    ContextCompat.getDrawable(
                                        ctx,
                                        R.drawable.dashboard_employee_48
                                    )
                                )
                        }
                    }
                } else {
                    // Loaded state: the card progress bar is hidden before the id is checked, so
                    // even ids without a case below lose their spinner.
                    holder.itemView.findViewById<ProgressBar>(R.id.cardPB).visibility = View.GONE
                    when (item.id) {
                        // Employees card with its number. employees_count is a nullable string
                        // passed straight to setText, where null shows as empty text.
                        3 -> {
                            holder.itemView.findViewById<MaterialCardView>(R.id.dynamicCV)
                                .setCardBackgroundColor(
                                    ContextCompat.getColor(
                                        ctx,
                                        R.color.slider_color_12
                                    )
                                )
                            holder.itemView.findViewById<TextView>(R.id.dynamicText)
                                .setText(holder.itemView.context.getString(R.string.emps_colon))
                            holder.itemView.findViewById<ImageView>(R.id.dynamicImage)
                                .setImageDrawable(
                                    ContextCompat.getDrawable(
                                        ctx,
                                        R.drawable.dashboard_employee_48
                                    )
                                )
                            holder.itemView.findViewById<TextView>(R.id.dynamicCount)
                                .setText((item.data as AdminDashboardCompleteCount).employees_count)
                            holder.itemView.findViewById<TextView>(R.id.dynamicCount).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<MaterialButton>(R.id.addBtn)
                                .setText(holder.itemView.context.getString(R.string.add_uc))
                            holder.itemView.findViewById<MaterialButton>(R.id.addBtn).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<MaterialButton>(R.id.viewBtn).visibility =
                                View.VISIBLE
                        }

                        // Sub-admins card, showing sub_admin_count the same way as the employees
                        // count.
                        4 -> {
                            holder.itemView.findViewById<MaterialCardView>(R.id.dynamicCV)
                                .setCardBackgroundColor(
                                    ContextCompat.getColor(
                                        ctx,
                                        R.color.slider_color_27
                                    )
                                )
                            holder.itemView.findViewById<TextView>(R.id.dynamicText)
                                .setText(holder.itemView.context.getString(R.string.subadmins_colon))
                            holder.itemView.findViewById<ImageView>(R.id.dynamicImage)
                                .setImageDrawable(
                                    ContextCompat.getDrawable(
                                        ctx,
                                        R.drawable.dashboard_employee_48
                                    )
                                )
                            holder.itemView.findViewById<TextView>(R.id.dynamicCount)
                                .setText((item.data as AdminDashboardCompleteCount).sub_admin_count)
                            holder.itemView.findViewById<TextView>(R.id.dynamicCount).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<MaterialButton>(R.id.addBtn)
                                .setText(holder.itemView.context.getString(R.string.add_uc))
                            holder.itemView.findViewById<MaterialButton>(R.id.addBtn).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<MaterialButton>(R.id.viewBtn).visibility =
                                View.VISIBLE
                        }

                        // Branch card, with the same styling as while loading.
                        5 -> {
                            holder.itemView.findViewById<MaterialCardView>(R.id.dynamicCV)
                                .setCardBackgroundColor(
                                    ContextCompat.getColor(
                                        ctx,
                                        R.color.slider_color_40
                                    )
                                )
                            holder.itemView.findViewById<TextView>(R.id.dynamicText)
                                .setText(holder.itemView.context.getString(R.string.branch))
                            holder.itemView.findViewById<ImageView>(R.id.dynamicImage)
                                .setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.service))
                            holder.itemView.findViewById<TextView>(R.id.dynamicCount).visibility =
                                View.GONE
                            holder.itemView.findViewById<MaterialButton>(R.id.addBtn)
                                .setText(holder.itemView.context.getString(R.string.add_uc))
                            holder.itemView.findViewById<MaterialButton>(R.id.addBtn).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<MaterialButton>(R.id.viewBtn).visibility =
                                View.VISIBLE
                        }

                        // Same Add-button permission rule as in the loading branch, so the result
                        // does not depend on which branch bound last.
                        6 -> {
                            //Notice Board
                            if (SessionPrefs.getInstance()
                                    .isSubAdmin &&
                                !SessionPrefs.getInstance().hasPermissionNotice()
                            ) {
                                holder.itemView.findViewById<MaterialButton>(R.id.addBtn).visibility =
                                    View.GONE
                            } else {
                                holder.itemView.findViewById<MaterialButton>(R.id.addBtn).visibility =
                                    View.VISIBLE
                            }
                            holder.itemView.findViewById<MaterialCardView>(R.id.dynamicCV)
                                .setCardBackgroundColor(
                                    ContextCompat.getColor(
                                        ctx,
                                        R.color.slider_color_29
                                    )
                                )
                            holder.itemView.findViewById<TextView>(R.id.dynamicText)
                                .setText(holder.itemView.context.getString(R.string.notice_board))
                            holder.itemView.findViewById<ImageView>(R.id.dynamicImage)
                                .setImageDrawable(
                                    ContextCompat.getDrawable(
                                        ctx,
                                        R.drawable.dashboard_notice_48
                                    )
                                )
                            holder.itemView.findViewById<TextView>(R.id.dynamicCount).visibility =
                                View.GONE
                            holder.itemView.findViewById<MaterialButton>(R.id.addBtn)
                                .setText(holder.itemView.context.getString(R.string.add_uc))
                            holder.itemView.findViewById<MaterialButton>(R.id.viewBtn).visibility =
                                View.VISIBLE
                        }

                        // Products card, matching its loading state.
                        7 -> {
                            holder.itemView.findViewById<MaterialCardView>(R.id.dynamicCV)
                                .setCardBackgroundColor(
                                    ContextCompat.getColor(
                                        ctx,
                                        R.color.slider_color_30
                                    )
                                )
                            holder.itemView.findViewById<TextView>(R.id.dynamicText)
                                .setText(holder.itemView.context.getString(R.string.products))
                            holder.itemView.findViewById<ImageView>(R.id.dynamicImage)
                                .setImageDrawable(
                                    ContextCompat.getDrawable(
                                        ctx,
                                        R.drawable.products_48
                                    )
                                )
                            holder.itemView.findViewById<TextView>(R.id.dynamicCount).visibility =
                                View.GONE
                            holder.itemView.findViewById<MaterialButton>(R.id.addBtn)
                                .setText(holder.itemView.context.getString(R.string.add_uc))
                            holder.itemView.findViewById<MaterialButton>(R.id.addBtn).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<MaterialButton>(R.id.viewBtn).visibility =
                                View.VISIBLE
                        }

                        // Working locations card, matching its loading state.
                        8 -> {
                            holder.itemView.findViewById<MaterialCardView>(R.id.dynamicCV)
                                .setCardBackgroundColor(
                                    ContextCompat.getColor(
                                        ctx,
                                        R.color.slider_color_24
                                    )
                                )
                            holder.itemView.findViewById<TextView>(R.id.dynamicText)
                                .setText(holder.itemView.context.getString(R.string.working_locations))
                            holder.itemView.findViewById<ImageView>(R.id.dynamicImage)
                                .setImageDrawable(
                                    ContextCompat.getDrawable(
                                        ctx,
                                        R.drawable.products_48
                                    )
                                )
                            holder.itemView.findViewById<TextView>(R.id.dynamicCount).visibility =
                                View.GONE
                            holder.itemView.findViewById<MaterialButton>(R.id.addBtn)
                                .setText(holder.itemView.context.getString(R.string.add_uc))
                            holder.itemView.findViewById<MaterialButton>(R.id.addBtn).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<MaterialButton>(R.id.viewBtn).visibility =
                                View.VISIBLE
                        }

                        // Working shifts card, matching its loading state.
                        9 -> {
                            holder.itemView.findViewById<MaterialCardView>(R.id.dynamicCV)
                                .setCardBackgroundColor(
                                    ContextCompat.getColor(
                                        ctx,
                                        R.color.slider_color_42
                                    )
                                )
                            holder.itemView.findViewById<TextView>(R.id.dynamicText)
                                .setText(holder.itemView.context.getString(R.string.working_shifts))
                            holder.itemView.findViewById<ImageView>(R.id.dynamicImage)
                                .setImageDrawable(
                                    ContextCompat.getDrawable(
                                        ctx,
                                        R.drawable.working_location
                                    )
                                )
                            holder.itemView.findViewById<TextView>(R.id.dynamicCount).visibility =
                                View.GONE
                            holder.itemView.findViewById<MaterialButton>(R.id.addBtn)
                                .setText(holder.itemView.context.getString(R.string.add_uc))
                            holder.itemView.findViewById<MaterialButton>(R.id.addBtn).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<MaterialButton>(R.id.viewBtn).visibility =
                                View.VISIBLE
                        }

                        // Resignations card once loaded: the same LayoutParams object as in the
                        // loading branch, but marginEnd becomes 11 here, so the View button gets
                        // 11-pixel margins on both sides.
                        10 -> {
                            holder.itemView.findViewById<MaterialCardView>(R.id.dynamicCV)
                                .setCardBackgroundColor(
                                    ContextCompat.getColor(
                                        ctx,
                                        R.color.slider_color_21
                                    )
                                )
                            holder.itemView.findViewById<TextView>(R.id.dynamicText)
                                .setText(holder.itemView.context.getString(R.string.resignations))
                            holder.itemView.findViewById<ImageView>(R.id.dynamicImage)
                                .setImageDrawable(
                                    ContextCompat.getDrawable(
                                        ctx,
                                        R.drawable.working_hours
                                    )
                                )
                            holder.itemView.findViewById<TextView>(R.id.dynamicCount).visibility =
                                View.GONE
                            holder.itemView.findViewById<MaterialButton>(R.id.viewBtn).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<MaterialButton>(R.id.addBtn).visibility =
                                View.GONE
                            var viewBtnParams =
                                holder.itemView.findViewById<MaterialButton>(R.id.viewBtn).layoutParams as LinearLayout.LayoutParams
                            viewBtnParams.marginStart = 11
                            var params =
                                holder.itemView.findViewById<MaterialButton>(R.id.viewBtn).layoutParams as LinearLayout.LayoutParams
                            params.marginEnd = 11
                        }

                        // Services card, matching its loading state.
                        11 -> {
                            holder.itemView.findViewById<MaterialCardView>(R.id.dynamicCV)
                                .setCardBackgroundColor(
                                    ContextCompat.getColor(
                                        ctx,
                                        R.color.slider_color_39
                                    )
                                )
                            holder.itemView.findViewById<TextView>(R.id.dynamicText)
                                .setText(holder.itemView.context.getString(R.string.services))
                            holder.itemView.findViewById<ImageView>(R.id.dynamicImage)
                                .setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.service))
                            holder.itemView.findViewById<TextView>(R.id.dynamicCount).visibility =
                                View.GONE
                            holder.itemView.findViewById<MaterialButton>(R.id.addBtn)
                                .setText(holder.itemView.context.getString(R.string.add_uc))
                            holder.itemView.findViewById<MaterialButton>(R.id.addBtn).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<MaterialButton>(R.id.viewBtn).visibility =
                                View.VISIBLE
                        }

                        // Customers card: slider_color_1 here, against present_color while
                        // loading.
                        12 -> {
                            holder.itemView.findViewById<MaterialCardView>(R.id.dynamicCV)
                                .setCardBackgroundColor(
                                    ContextCompat.getColor(
                                        ctx,
                                        R.color.slider_color_1
                                    )
                                )
                            holder.itemView.findViewById<TextView>(R.id.dynamicText)
                                .setText(holder.itemView.context.getString(R.string.customers))
                            holder.itemView.findViewById<ImageView>(R.id.dynamicImage)
                                .setImageDrawable(
                                    ContextCompat.getDrawable(
                                        ctx,
                                        R.drawable.working_hours
                                    )
                                )
                            holder.itemView.findViewById<TextView>(R.id.dynamicCount).visibility =
                                View.GONE
                            holder.itemView.findViewById<MaterialButton>(R.id.addBtn)
                                .setText(holder.itemView.context.getString(R.string.add_uc))
                            holder.itemView.findViewById<MaterialButton>(R.id.addBtn).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<MaterialButton>(R.id.viewBtn).visibility =
                                View.VISIBLE
                        }

                        // Holidays card, with present_color as while loading.
                        13 -> {
                            holder.itemView.findViewById<MaterialCardView>(R.id.dynamicCV)
                                .setCardBackgroundColor(
                                    ContextCompat.getColor(
                                        ctx,
                                        R.color.present_color
                                    )
                                )
                            holder.itemView.findViewById<TextView>(R.id.dynamicText)
                                .setText(holder.itemView.context.getString(R.string.holidays))
                            holder.itemView.findViewById<ImageView>(R.id.dynamicImage)
                                .setImageDrawable(
                                    ContextCompat.getDrawable(
                                        ctx,
                                        R.drawable.working_hours
                                    )
                                )
                            holder.itemView.findViewById<TextView>(R.id.dynamicCount).visibility =
                                View.GONE
                            holder.itemView.findViewById<MaterialButton>(R.id.addBtn)
                                .setText(holder.itemView.context.getString(R.string.add_uc))
                            holder.itemView.findViewById<MaterialButton>(R.id.addBtn).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<MaterialButton>(R.id.viewBtn).visibility =
                                View.VISIBLE
                        }

                        // Attendance card: Add hidden, and View relabelled to mark.
                        14 -> {
                            holder.itemView.findViewById<MaterialCardView>(R.id.dynamicCV)
                                .setCardBackgroundColor(
                                    ContextCompat.getColor(
                                        ctx,
                                        R.color.medium_green
                                    )
                                )
                            holder.itemView.findViewById<TextView>(R.id.dynamicText)
                                .setText(holder.itemView.context.getString(R.string.attendance))
                            holder.itemView.findViewById<ImageView>(R.id.dynamicImage)
                                .setImageDrawable(
                                    ContextCompat.getDrawable(
                                        ctx,
                                        R.drawable.working_hours
                                    )
                                )
                            holder.itemView.findViewById<TextView>(R.id.dynamicCount).visibility =
                                View.GONE
                            holder.itemView.findViewById<MaterialButton>(R.id.addBtn)
                                .setText(holder.itemView.context.getString(R.string.add_uc))
                            holder.itemView.findViewById<MaterialButton>(R.id.addBtn).visibility =
                                View.GONE
                            holder.itemView.findViewById<MaterialButton>(R.id.viewBtn).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<MaterialButton>(R.id.viewBtn)
                                .setText(holder.itemView.context.getString(R.string.mark))
                        }

                        // Manager card: the View label goes back to view_uc for the same recycling
                        // reason as in the loading branch.
                        15 -> {
                            holder.itemView.findViewById<MaterialCardView>(R.id.dynamicCV)
                                .setCardBackgroundColor(
                                    ContextCompat.getColor(
                                        ctx,
                                        R.color.medium_green
                                    )
                                )
                            holder.itemView.findViewById<TextView>(R.id.dynamicText)
                                .setText(holder.itemView.context.getString(R.string.manager))
                            holder.itemView.findViewById<ImageView>(R.id.dynamicImage)
                                .setImageDrawable(
                                    ContextCompat.getDrawable(
                                        ctx,
                                        R.drawable.dashboard_employee_48
                                    )
                                )
                            holder.itemView.findViewById<TextView>(R.id.dynamicCount).visibility =
                                View.GONE
                            holder.itemView.findViewById<MaterialButton>(R.id.addBtn)
                                .setText(holder.itemView.context.getString(R.string.add_uc))
                            holder.itemView.findViewById<MaterialButton>(R.id.addBtn).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<MaterialButton>(R.id.viewBtn).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<MaterialButton>(R.id.viewBtn)
                                .setText(holder.itemView.context.getString(R.string.view_uc))
                        }

                        // Stockist card: the count is hidden here, unlike while loading.
                        16 -> {
                            holder.itemView.findViewById<MaterialCardView>(R.id.dynamicCV)
                                .setCardBackgroundColor(
                                    ContextCompat.getColor(
                                        ctx,
                                        R.color.medium_green
                                    )
                                )
                            holder.itemView.findViewById<TextView>(R.id.dynamicText)
                                .setText(holder.itemView.context.getString(R.string.stockist))
                            holder.itemView.findViewById<ImageView>(R.id.dynamicImage)
                                .setImageDrawable(
                                    ContextCompat.getDrawable(
                                        ctx,
                                        R.drawable.dashboard_employee_48
                                    )
                                )
                            holder.itemView.findViewById<TextView>(R.id.dynamicCount).visibility =
                                View.GONE
                            holder.itemView.findViewById<MaterialButton>(R.id.addBtn)
                                .setText(holder.itemView.context.getString(R.string.add_uc))
                            holder.itemView.findViewById<MaterialButton>(R.id.addBtn).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<MaterialButton>(R.id.viewBtn).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<MaterialButton>(R.id.viewBtn)
                                .setText(holder.itemView.context.getString(R.string.view_uc))
                        }

                        // Product images card, with the same literal label as while loading.
                        17 -> {
                            holder.itemView.findViewById<MaterialCardView>(R.id.dynamicCV)
                                .setCardBackgroundColor(
                                    ContextCompat.getColor(
                                        ctx,
                                        R.color.slider_color_42
                                    )
                                )
                            holder.itemView.findViewById<TextView>(R.id.dynamicText)
                                .setText("Product Images")
                            holder.itemView.findViewById<ImageView>(R.id.dynamicImage)
                                .setImageDrawable(
                                    ContextCompat.getDrawable(
                                        ctx,
                                        R.drawable.dashboard_employee_48
                                    )
                                )
                            holder.itemView.findViewById<TextView>(R.id.dynamicCount).visibility =
                                View.GONE
                            holder.itemView.findViewById<MaterialButton>(R.id.addBtn)
                                .setText(holder.itemView.context.getString(R.string.add_uc))
                            holder.itemView.findViewById<MaterialButton>(R.id.addBtn).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<MaterialButton>(R.id.viewBtn).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<MaterialButton>(R.id.viewBtn)
                                .setText(holder.itemView.context.getString(R.string.view_uc))
                        }

                        // Tasks card: Add only, as while loading.
                        18 -> {
                            holder.itemView.findViewById<MaterialCardView>(R.id.dynamicCV)
                                .setCardBackgroundColor(
                                    ContextCompat.getColor(
                                        ctx,
                                        R.color.slider_color_42
                                    )
                                )
                            holder.itemView.findViewById<TextView>(R.id.dynamicText)
                                .setText("Tasks")
                            holder.itemView.findViewById<ImageView>(R.id.dynamicImage)
                                .setImageDrawable(
                                    ContextCompat.getDrawable(
                                        ctx,
                                        R.drawable.dashboard_employee_48
                                    )
                                )
                            holder.itemView.findViewById<TextView>(R.id.dynamicCount).visibility =
                                View.GONE
                            holder.itemView.findViewById<MaterialButton>(R.id.addBtn)
                                .setText(holder.itemView.context.getString(R.string.add_uc))
                            holder.itemView.findViewById<MaterialButton>(R.id.addBtn).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<MaterialButton>(R.id.viewBtn).visibility =
                                View.GONE
                            holder.itemView.findViewById<MaterialButton>(R.id.viewBtn)
                                .setText(holder.itemView.context.getString(R.string.view_uc))
                        }
                    }
                }
            }

            // The subscription row starts a network request on every bind with non-Boolean data.
            // Each notifyDataSetChanged from updateData rebinds it, so the request and its toast
            // run again.
            DashboardItemTypes.TYPE_SUBSCRIPTION.ordinal -> {
                if (item.data is Boolean) {
                    holder.itemView.findViewById<ProgressBar>(R.id.subscriptionPB).visibility =
                        View.VISIBLE
                } else {
                    holder.itemView.findViewById<ProgressBar>(R.id.subscriptionPB).visibility =
                        View.GONE
                    // The cast holds because onCreateViewHolder returns a SubscriptionViewHolder
                    // for this ordinal.
                    val subscriptionViewHolder = holder as SubscriptionViewHolder
                    subscriptionViewHolder.getSubscription()
                }
            }
        }
    }

    /**
     * Replaces every row whose id equals id with data, calling notifyDataSetChanged after each
     * replacement. Positions and the row count stay the same. The new row's type decides the
     * holder, so a model of a different type changes the view at that position. If no row matches,
     * nothing happens. Example: with row ids [3, 4, 6], updateData(4, m) sets list[1] to m and
     * redraws the whole list once.
     */
    fun updateData(id: Int, data: DynacmicDataModel) {
        for ((index, item) in list.withIndex()) {
            if (item.id == id) {
                list.set(index, data)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * The click listener on the pie chart does nothing. Slice taps are handled by
     * PieChartValueSelectedListener instead.
     */
    inner class PieChartViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.findViewById<PieChart>(R.id.pieChart).setOnClickListener {
            }
        }

        /**
         * Builds the center label with the total on the first line and a caption on the second,
         * drawing the number at twice the normal size. For 42 the text is "42\nTotal Employees",
         * and the span covers characters 0 to 2, the two digits.
         */
        private fun generateCenterText(totalEmployees: Int): SpannableString {
            val s =
                SpannableString(totalEmployees.toString() + "\nTotal Employees")
            s.setSpan(RelativeSizeSpan(2f), 0, totalEmployees.toString().length, 0)
            return s
        }

        /**
         * Configures and fills the pie chart on each loaded bind. Settings are applied again every
         * time because the holder can be reused for another bind. The dataset, value formatter and
         * selection listener are replaced, the chart animates in, and any earlier highlight is
         * cleared before invalidate redraws it.
         */
        fun displayChart(
            totalEmployees: Int,
            presentEmployees: Int,
            absentEmployees: Int,
            onLeave: Int,
            resignedEmployee: Int
        ) {
            // Turning off rotation stops drag gestures from spinning the chart, so a touch either
            // selects a slice or does nothing.
            itemView.findViewById<PieChart>(R.id.pieChart).isRotationEnabled = false
            // Percent mode is on only for one particular application id; every other build shows
            // raw counts. The same check appears again where the value formatter is chosen, so the
            // mode and the formatter always agree.
            if (BuildConfig.APPLICATION_ID == "cylanor.chase.ndex.tracker") {
                itemView.findViewById<PieChart>(R.id.pieChart).setUsePercentValues(true)
            } else {
                itemView.findViewById<PieChart>(R.id.pieChart).setUsePercentValues(false)
            }
            itemView.findViewById<PieChart>(R.id.pieChart)
                .setCenterText(generateCenterText(totalEmployees))

            // entries and colors are parallel lists. The dataset colors slices by index, so each
            // add to one list is matched by an add to the other, in the same order.
            val entries: ArrayList<PieEntry> = ArrayList()
            val colors: MutableList<Int> = ArrayList()

            // A slice is added only for a count above zero, in the fixed order Absent, Present, On
            // Leave. With 5 absent, 0 present and 2 on leave, the entries are [Absent 5, On Leave
            // 2] and the colors [red, chkbox_tint_blue], so slice index 1 is On Leave rather than
            // Present. If all three counts are zero, the dataset has no entries.
            if (absentEmployees > 0) {
                entries.add(PieEntry(absentEmployees.toFloat(), "Absent"))
                colors.add(ContextCompat.getColor(ctx, R.color.red))
            }

            if (presentEmployees > 0) {
                entries.add(PieEntry(presentEmployees.toFloat(), "Present"))
                colors.add(ContextCompat.getColor(ctx, R.color.btn_green))
            }

            if (onLeave > 0) {
                entries.add(PieEntry(onLeave.toFloat(), "On Leave"))
                colors.add(ContextCompat.getColor(ctx, R.color.chkbox_tint_blue))
            }

            val dataSet = PieDataSet(entries, "")
            // Each bind installs a new listener built with this adapter;
            // PieChartValueSelectedListener decides what a slice tap does.
            itemView.findViewById<PieChart>(R.id.pieChart).setOnChartValueSelectedListener(
                PieChartValueSelectedListener(
                    this@DynamicAdminDashboardAdp
                )
            )
            // The chart description is drawn in the chart's corner at 11 sp in the primary color.
            itemView.findViewById<PieChart>(R.id.pieChart).description.text =
                "Today's Attendance Chart"
            itemView.findViewById<PieChart>(R.id.pieChart).description.textSize = 11f
            itemView.findViewById<PieChart>(R.id.pieChart).description.textColor =
                ContextCompat.getColor(ctx, R.color.colorPrimary)

            dataSet.colors = colors

            // PercentFormatter is given the chart so it can check whether percent mode is on when
            // formatting. Other builds use PieValueFormatter on raw counts. setUsePercentValues is
            // set again here so it matches the chosen formatter.
            val data = PieData(dataSet)
            if (BuildConfig.APPLICATION_ID == "cylanor.chase.ndex.tracker") {
                data.setValueFormatter(PercentFormatter(itemView.findViewById<PieChart>(R.id.pieChart)))
                itemView.findViewById<PieChart>(R.id.pieChart).setUsePercentValues(true)
            } else {
                itemView.findViewById<PieChart>(R.id.pieChart).setUsePercentValues(false)
                data.setValueFormatter(PieValueFormatter())
            }

            // Values are drawn in white inside the slices; the slice labels below are drawn in
            // black.
            data.setValueTextColor(Color.WHITE)
            data.setValueTextSize(16f)
            itemView.findViewById<PieChart>(R.id.pieChart).data = data
            itemView.findViewById<PieChart>(R.id.pieChart).setEntryLabelColor(Color.BLACK)
            itemView.findViewById<PieChart>(R.id.pieChart).setEntryLabelTextSize(10f)

            // The chart animates along Y over 1400 ms with ease-in-out. highlightValue(null)
            // clears a slice selected during an earlier bind, so a reused chart does not start
            // with a slice highlighted, and invalidate forces the redraw.
            itemView.findViewById<PieChart>(R.id.pieChart).animateY(1400, Easing.EaseInOutQuad)
            itemView.findViewById<PieChart>(R.id.pieChart).highlightValue(null)
            itemView.findViewById<PieChart>(R.id.pieChart).invalidate()
        }
    }

    /**
     * Selection listener that calls AdminHomeActivity.currentItem(3) for any selected slice index
     * from 0 to 3; higher indices do nothing. Slice indices shift when a category has no slice,
     * but every handled index leads to the same call.
     */
    private class PieChartSelectionListener(val adapter: DynamicAdminDashboardAdp) :
        com.github.mikephil.charting.listener.OnChartValueSelectedListener {
        override fun onValueSelected(e: Entry?, h: Highlight?) {
            if (e == null) {
                return
            }
            // For a pie chart, the highlight's x is the slice index, truncated to Int here. h is
            // unwrapped with !!, so a call with a non-null entry and a null highlight throws.
            val xIndex = h?.x!!.toInt()
            when (xIndex) {
                0 -> {
                    AdminHomeActivity.currentItem(3)
                }

                1 -> {
                    AdminHomeActivity.currentItem(3)
                }

                2 -> {
                    AdminHomeActivity.currentItem(3)
                }

                3 -> {
                    AdminHomeActivity.currentItem(3)
                }
            }
        }

        /**
         * Clearing the selection has no effect.
         */
        override fun onNothingSelected() {

        }
    }

    /**
     * Owns the horizontal summary strip inside the slider row. It creates the strip's adapter once
     * with placeholder items, and keeps the previous and next arrows in step with the scroll
     * position through handleArrowVisibility. SliderScrollListener calls handleArrowVisibility
     * again while the strip scrolls and when it stops.
     */
    inner class SliderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Assigned once in init; onBindViewHolder and SliderScrollListener reach the summary
         * adapter through this field.
         */
        var adp: TodaysSummaryAdapter? = null

        init {
            itemView.findViewById<RecyclerView>(R.id.recyclerViewofTodaysSummary).layoutManager =
                LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)
            itemView.findViewById<RecyclerView>(R.id.recyclerViewofTodaysSummary)
                .setHasFixedSize(true)
            // The item list is built once per holder, from the hidden modules and session flags as
            // they are when the holder is created. Later changes to those settings take effect
            // only in holders created afterwards.
            adp = TodaysSummaryAdapter(ctx, addItems(), todayString)
            itemView.findViewById<RecyclerView>(R.id.recyclerViewofTodaysSummary).adapter = adp

            // Runs before the strip has been laid out, when LinearLayoutManager reports no visible
            // items (-1 for both first and last). The previous arrow is then hidden, and the next
            // arrow shows whenever the list has at least one item, because -1 < itemCount - 1.
            // RecyclerView also calls onScrolled with 0, 0 when the visible range changes after
            // layout, so the listener corrects this.
            if (adp != null) {
                handleArrowVisibility(adp!!)
            }

            itemView.findViewById<RecyclerView>(R.id.recyclerViewofTodaysSummary).addOnScrollListener(
                SliderScrollListener(this)
            )
        }

        /**
         * Shows each arrow only when there are items beyond the screen in that direction. It also
         * sets both arrow click listeners again, so each call captures the current first visible
         * position. Calling it from the scroll listener keeps arrow taps relative to what is on
         * screen.
         */
        fun handleArrowVisibility(adp: TodaysSummaryAdapter) {
            val layoutManager =
                itemView.findViewById<RecyclerView>(R.id.recyclerViewofTodaysSummary).layoutManager
            val linearLayoutManager = layoutManager as LinearLayoutManager
            val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
            val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
            // With 10 items and positions 0 to 3 visible, isPreviousEnabled is false and
            // isNextEnabled is true (3 < 9). Once positions 6 to 9 are visible, the previous arrow
            // shows and the next arrow hides.
            val isPreviousEnabled = firstVisibleItemPosition > 0
            val isNextEnabled = lastVisibleItemPosition < (adp.itemCount - 1)

            if (isPreviousEnabled) {
                itemView.findViewById<ImageView>(R.id.prevPageIndication).visibility = View.VISIBLE
            } else {
                itemView.findViewById<ImageView>(R.id.prevPageIndication).visibility = View.GONE
            }

            if (isNextEnabled) {
                itemView.findViewById<ImageView>(R.id.nextPageIndication).visibility = View.VISIBLE
            } else {
                itemView.findViewById<ImageView>(R.id.nextPageIndication).visibility = View.GONE
            }

            // Alias for this holder, used inside the click lambdas below.
            var holder = this
            // Scrolls to one item before the first visible position captured when this listener
            // was set. The arrow is hidden while that position is 0, so a visible arrow never asks
            // for position -1.
            itemView.findViewById<ImageView>(R.id.prevPageIndication).setOnClickListener {
                holder.itemView.findViewById<RecyclerView>(R.id.recyclerViewofTodaysSummary)
                    .smoothScrollToPosition(firstVisibleItemPosition - 1)
            }

            // The next arrow jumps 6 items ahead in landscape and 4 in portrait, counted from the
            // captured first visible position. smoothScrollToPosition scrolls only until that
            // position is on screen, so with first = 2 in portrait the strip moves until item 6
            // appears. Orientation is read on each call of this method.
            if (ctx.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                itemView.findViewById<ImageView>(R.id.nextPageIndication).setOnClickListener {
                    holder.itemView.findViewById<RecyclerView>(R.id.recyclerViewofTodaysSummary)
                        .smoothScrollToPosition(firstVisibleItemPosition + 6)
                }
            } else {
                itemView.findViewById<ImageView>(R.id.nextPageIndication).setOnClickListener {
                    holder.itemView.findViewById<RecyclerView>(R.id.recyclerViewofTodaysSummary)
                        .smoothScrollToPosition(firstVisibleItemPosition + 4)
                }
            }
        }

        /**
         * Builds the strip's placeholder items in display order, skipping hidden modules; each
         * shows "-" until updateCount supplies a value. The numeric ids are the keys
         * onBindViewHolder passes to updateCount. With nothing hidden and a build without the
         * excluded application id, the order is 1, 8, 9, 10, 2, 3, 11, 4, 5, 6, 7, so display
         * order is not id order. If every module is hidden, the list is empty.
         */
        private fun addItems(): ArrayList<TodaysSummaryAdapter.ItemModel> {
            val hiddenModules = ModuleNameConstants.getHiddenModules()

            var productsList: ArrayList<TodaysSummaryAdapter.ItemModel> = ArrayList()

            // Slot 1 and the enquiry slots 8, 9 and 10 all depend on the daily-status module, so
            // hiding it removes all four.
            if (!hiddenModules.contains(ModuleNameConstants.DAILY_STATUS)) {
                if (SessionPrefs.getInstance().salesEnable) {
                    productsList.add(
                        TodaysSummaryAdapter.ItemModel(
                            1,
                            "Services",
                            ContextCompat.getColor(ctx, R.color.slider_color_42), "-"
                        )
                    )
                } else {
                    productsList.add(
                        TodaysSummaryAdapter.ItemModel(
                            1,
                            "Daily Status",
                            ContextCompat.getColor(ctx, R.color.slider_color_42), "-"
                        )
                    )
                }
                // One application id leaves out the client and enquiry slots; the same id also
                // leaves out the three target-based slots below.
                if (BuildConfig.APPLICATION_ID != "cylanor.my.aptic.tracker") {
                    productsList.add(
                        TodaysSummaryAdapter.ItemModel(
                            8,
                            "Client List",
                            ContextCompat.getColor(ctx, R.color.slider_color_24), "-"
                        )
                    )

                    productsList.add(
                        TodaysSummaryAdapter.ItemModel(
                            9,
                            "Pending Enquiry",
                            ContextCompat.getColor(ctx, R.color.slider_color_9), "-"
                        )
                    )

                    productsList.add(
                        TodaysSummaryAdapter.ItemModel(
                            10,
                            "Pending Enquiry Value",
                            ContextCompat.getColor(ctx, R.color.slider_color_10), "-"
                        )
                    )

                }
            }

            // Targets, Tasks and Consolidate Target are each gated on the TARGET module and the
            // same application id check, so they appear or disappear together.
            if (!hiddenModules.contains(ModuleNameConstants.TARGET) && BuildConfig.APPLICATION_ID != "cylanor.my.aptic.tracker") {
                productsList.add(
                    TodaysSummaryAdapter.ItemModel(
                        2,
                        "Targets",
                        ContextCompat.getColor(ctx, R.color.slider_color_18), "-"
                    )
                )
            }

            if (!hiddenModules.contains(ModuleNameConstants.TARGET) && BuildConfig.APPLICATION_ID != "cylanor.my.aptic.tracker") {
                productsList.add(
                    TodaysSummaryAdapter.ItemModel(
                        3,
                        "Tasks",
                        ContextCompat.getColor(ctx, R.color.slider_color_8), "-"
                    )
                )
            }

            if (!hiddenModules.contains(ModuleNameConstants.TARGET) && BuildConfig.APPLICATION_ID != "cylanor.my.aptic.tracker") {
                productsList.add(
                    TodaysSummaryAdapter.ItemModel(
                        11,
                        "Consolidate Target", ContextCompat.getColor(
                            ctx,
                            R.color.slider_color_26
                        ), "-"
                    )
                )
            }

            // Allowances, Leaves, Route Plan and Quotations each depend only on their own module
            // flag; Quotations is gated by ENQUIRY.
            if (!hiddenModules.contains(ModuleNameConstants.ALLOWANCE)) {
                productsList.add(
                    TodaysSummaryAdapter.ItemModel(
                        4,
                        "Allowances",
                        ContextCompat.getColor(ctx, R.color.slider_color_4), "-"
                    )
                )
            }

            if (!hiddenModules.contains(ModuleNameConstants.LEAVE)) {
                productsList.add(
                    TodaysSummaryAdapter.ItemModel(
                        5,
                        "Leaves",
                        ContextCompat.getColor(ctx, R.color.slider_color_3), "-"
                    )
                )
            }

            if (!hiddenModules.contains(ModuleNameConstants.ROUTE_PLAN)) {
                productsList.add(
                    TodaysSummaryAdapter.ItemModel(
                        6,
                        "Route Plan",
                        ContextCompat.getColor(ctx, R.color.slider_color_1), "-"
                    )
                )
            }

            if (!hiddenModules.contains(ModuleNameConstants.ENQUIRY)) {
                productsList.add(
                    TodaysSummaryAdapter.ItemModel(
                        7,
                        "Quotations",
                        ContextCompat.getColor(ctx, R.color.slider_color_6), "-"
                    )
                )
            }

            // An empty result is handled by handleArrowVisibility, where -1 < -1 is false and both
            // arrows stay hidden.
            return productsList
        }
    }

    /**
     * The support-chat icon is shown and made clickable only when the session user id equals "1";
     * for anyone else it is invisible. onBindViewHolder later overwrites this visibility based on
     * subAdminId, but the click listener exists only if this check passed.
     */
    inner class StickyHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            if (SessionPrefs.getInstance().userId == "1") {
                itemView.findViewById<ImageView>(R.id.supportChat).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.supportChat).setOnClickListener {
                    SupportChatUsersActivity.start(ctx)
                }
            } else {
                itemView.findViewById<ImageView>(R.id.supportChat).visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Attaches the Add and View listeners once per holder. Each handler looks up the row id at
     * click time through bindingAdapterPosition, so a recycled holder acts on the card it
     * currently shows. Most actions first require SessionPrefs to report at least one employee;
     * otherwise they show a short toast instead of opening a screen.
     */
    inner class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            var holder = this
            itemView.findViewById<MaterialButton>(R.id.addBtn).setOnClickListener {
                // Add actions by card id. Ids 3, 7 and 8 open their screens without the employee
                // check. Id 14 has no Add case, and its Add button is hidden when bound. Id 10
                // keeps an Add case although binding hides its Add button.
                when (list.get(holder.bindingAdapterPosition).id) {
                    3 -> {
                        //Employee
                        AddEmployeeDetailActivity.start(ctx)
                    }

                    4 -> {
                        // Adding a sub-admin requires at least one existing employee.
                        if (SessionPrefs.getInstance().hasEmployee()) {
                            //SubAdmin
                            AddSubAdminActivity.start(ctx)
                        } else {
                            Toast.makeText(
                                ctx,
                                "Please, Add atleast 1 employee",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    // Both Add and View on the Branch card open BranchListActivity.
                    5 -> {
                        if (SessionPrefs.getInstance().hasEmployee()) {
                            //Branch
                            BranchListActivity.start(ctx)
                        } else {
                            Toast.makeText(
                                ctx,
                                "Please, Add atleast 1 employee",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    // Notice Board Add opens AddNoticeAcitivity. Whether the button is visible at
                    // all is decided during binding, from the sub-admin permission.
                    6 -> {
                        //Notice Board
                        if (SessionPrefs.getInstance().hasEmployee()) {
                            AddNoticeAcitivity.start(ctx)
                        } else {
                            Toast.makeText(
                                ctx,
                                "Please, Add atleast 1 employee",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    // Products and Working Locations open the same screens for Add and View, with
                    // no employee check.
                    7 -> {
                        //Products
                        ProductListActivity.start(ctx)
                    }

                    8 -> {
                        //Working Locations
                        LocationsActivity.start(ctx)
                    }

                    // Working shifts: Add opens AddShiftActivity, while View opens ShiftsActivity.
                    9 -> {
                        //Working Shifts
                        if (SessionPrefs.getInstance().hasEmployee()) {
                            AddShiftActivity.start(ctx)
                        } else {
                            Toast.makeText(
                                ctx,
                                "Please, Add atleast 1 employee",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    // Resignations Add is gated on employees, while the View case below is not.
                    10 -> {
                        //Resignations
                        if (SessionPrefs.getInstance().hasEmployee()) {
                            ResignationListActivity.start(ctx)
                        } else {
                            Toast.makeText(
                                ctx,
                                "Please, Add atleast 1 employee",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    // Services Add opens ServiceTeamActivity.
                    11 -> {
                        if (SessionPrefs.getInstance().hasEmployee()) {
                            //Service Team
                            ServiceTeamActivity.start(ctx)
                        } else {
                            Toast.makeText(
                                ctx,
                                "Please, Add atleast 1 employee",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    // Customers and Holidays are added through static entry points rather than a
                    // start method.
                    12 -> {
                        //Customers
                        if (SessionPrefs.getInstance().hasEmployee()) {
                            ServiceTeamActivity.addCustomer(ctx)
                        } else {
                            Toast.makeText(
                                ctx,
                                "Please, Add atleast 1 employee",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    13 -> {
                        //Holidays
                        if (SessionPrefs.getInstance().hasEmployee()) {
                            ApplyHoliday.addHoliday(ctx)
                        } else {
                            Toast.makeText(
                                ctx,
                                "Please, Add atleast 1 employee",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    // Managers are added through AddManagerActivity.add.
                    15 -> {
                        //Managers
                        if (SessionPrefs.getInstance().hasEmployee()) {
                            AddManagerActivity.add(ctx)
                        } else {
                            Toast.makeText(
                                ctx,
                                "Please, Add atleast 1 employee",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    // Stockists: Add and View both start AddSSActivity.
                    16 -> {
                        //Stockists
                        if (SessionPrefs.getInstance().hasEmployee()) {
                            AddSSActivity.start(ctx)
                        } else {
                            Toast.makeText(
                                ctx,
                                "Please, Add atleast 1 employee",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    // Product images and tasks open their add screens with null arguments, with
                    // nothing preselected from this dashboard.
                    17 -> {
                        //Product Images
                        if (SessionPrefs.getInstance().hasEmployee()) {
                            AddDcrImgActivity.start(ctx, null)
                        } else {
                            Toast.makeText(
                                ctx,
                                "Please, Add atleast 1 employee",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    18 -> {
                        //Tasks
                        if (SessionPrefs.getInstance().hasEmployee()) {
                            AddTaskActivity.start(ctx, null, null, null)
                        } else {
                            Toast.makeText(
                                ctx,
                                "Please, Add atleast 1 employee",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    // Attendance time has an Add case only; its View button is hidden when bound.
                    19 -> {
                        //Attendance Time
                        if (SessionPrefs.getInstance().hasEmployee()) {
                            AttTimeActivity.start(ctx)
                        } else {
                            Toast.makeText(
                                ctx,
                                "Please, Add atleast 1 employee",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }

            // View actions by card id. Products, Working Locations and Resignations open without
            // the employee check. Id 19 has no View case, and its View button is hidden when
            // bound.
            itemView.findViewById<MaterialButton>(R.id.viewBtn).setOnClickListener {
                when (list.get(holder.bindingAdapterPosition).id) {
                    // The employee list receives the adapter's action and subAdminId, so a
                    // sub-admin dashboard can open a filtered list.
                    3 -> {
                        //Employee
                        if (SessionPrefs.getInstance().hasEmployee()) {
                            EmployeeListActivity.start(ctx, action, subAdminId)
                        } else {
                            Toast.makeText(
                                ctx,
                                "Please, Add atleast 1 employee",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    4 -> {
                        //SubAdmin
                        if (SessionPrefs.getInstance().hasEmployee()) {
                            SubAdminListActivity.start(ctx)
                        } else {
                            Toast.makeText(
                                ctx,
                                "Please, Add atleast 1 subadmin",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    5 -> {
                        //Branch
                        if (SessionPrefs.getInstance().hasEmployee()) {
                            BranchListActivity.start(ctx)
                        } else {
                            Toast.makeText(
                                ctx,
                                "Please, Add atleast 1 employee",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    // Notice Board View opens NoticeBoardActivity whatever the Add button's
                    // permission state.
                    6 -> {
                        //Notice Board
                        if (SessionPrefs.getInstance().hasEmployee()) {
                            NoticeBoardActivity.start(ctx)
                        } else {
                            Toast.makeText(
                                ctx,
                                "Please, Add atleast 1 employee",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    7 -> {
                        //Products
                        ProductListActivity.start(ctx)
                    }

                    8 -> {
                        //Working Locations
                        LocationsActivity.start(ctx)
                    }

                    // Working shifts: View opens ShiftsActivity, separate from AddShiftActivity.
                    9 -> {
                        //Working Shifts
                        if (SessionPrefs.getInstance().hasEmployee()) {
                            ShiftsActivity.start(ctx)
                        } else {
                            Toast.makeText(
                                ctx,
                                "Please, Add atleast 1 employee",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    10 -> {
                        //Resignations
                        ResignationListActivity.start(ctx)
                    }

                    // Services View opens ServiceListActivity.startFromHome with a null argument.
                    11 -> {
                        //Services
                        if (SessionPrefs.getInstance().hasEmployee()) {
                            ServiceListActivity.startFromHome(ctx, null)
                        } else {
                            Toast.makeText(
                                ctx,
                                "Please, Add atleast 1 employee",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    // Customers and Holidays each have their own list screen for View.
                    12 -> {
                        //Customers
                        if (SessionPrefs.getInstance().hasEmployee()) {
                            CustomerListActivity.start(ctx)
                        } else {
                            Toast.makeText(
                                ctx,
                                "Please, Add atleast 1 employee",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    13 -> {
                        //Holidays
                        if (SessionPrefs.getInstance().hasEmployee()) {
                            HolidaysList.start(ctx)
                        } else {
                            Toast.makeText(
                                ctx,
                                "Please, Add atleast 1 employee",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    // Attendance (id 14), whose View button shows the mark label, opens
                    // MASubadminActivity.
                    14 -> {
                        //Attendance
                        if (SessionPrefs.getInstance().hasEmployee()) {
                            MASubadminActivity.start(ctx)
                        } else {
                            Toast.makeText(
                                ctx,
                                "Please, Add atleast 1 employee",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    // Managers View opens ManagerListActivity.
                    15 -> {
                        //Managers
                        if (SessionPrefs.getInstance().hasEmployee()) {
                            ManagerListActivity.start(ctx)
                        } else {
                            Toast.makeText(
                                ctx,
                                "Please, Add atleast 1 employee",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    16 -> {
                        //Stockists
                        if (SessionPrefs.getInstance().hasEmployee()) {
                            AddSSActivity.start(ctx)
                        } else {
                            Toast.makeText(
                                ctx,
                                "Please, Add atleast 1 employee",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    // Product images View opens DCRPrdctImgsActivity with a null argument.
                    17 -> {
                        //Product Images
                        if (SessionPrefs.getInstance().hasEmployee()) {
                            DCRPrdctImgsActivity.start(ctx, null)
                        } else {
                            Toast.makeText(
                                ctx,
                                "Please, Add atleast 1 employee",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    // Tasks has a View case here, although binding hides the Tasks View button.
                    18 -> {
                        //Tasks
                        if (SessionPrefs.getInstance().hasEmployee()) {
                            TaskListActivity.adminAddtask(ctx, null, null)
                        } else {
                            Toast.makeText(
                                ctx,
                                "Please, Add atleast 1 employee",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Holder for empty-header rows, with no views or listeners of its own.
     */
    inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * A tap anywhere on the subscription row opens SubscriptionActivity, whatever status the
     * request later reports.
     */
    inner class SubscriptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                SubscriptionActivity.start(ctx)
            }
        }

        /**
         * Asks for the payment status of the session's admin id asynchronously. enqueue returns at
         * once, and SubscriptionCallback updates this holder when the response arrives. The call
         * is not tied to the holder, so the callback acts on whatever this holder shows at that
         * moment.
         */
        fun getSubscription() {
            APIService.getEmployeeApi().getPaymentAdmin(SessionPrefs.getInstance().adminId)
                .enqueue(cylanor.chase.employee.admin.SubscriptionCallback(this))
        }
    }

    /**
     * Turns the payment response into row visibility and a toast. Every path through onResponse
     * makes the row visible; only the message differs. A failed or bodiless response gives
     * please_subscribe. Empty data gives the server's message. When data[0] has block 0,
     * trialBlock 0 gives the trial notice and any other trialBlock gives please_subscribe. Any
     * other block gives subscribe_plan. Only data[0] is read.
     */
    private class SubscriptionCallback(val holder: SubscriptionViewHolder) :
        Callback<GeneralResponse<Subscription>> {
        override fun onResponse(
            call: Call<GeneralResponse<Subscription>>,
            response: Response<GeneralResponse<Subscription>>
        ) {
            try {
                if (response.isSuccessful && response.body() != null) {
                    val generalResponse = response.body()!!
                    if (generalResponse != null && generalResponse.data.isNotEmpty()) {
                        // Example: a first record with block 0 and trialBlock 1 gets the
                        // please_subscribe toast, while block 2 goes straight to subscribe_plan
                        // whatever its trialBlock.
                        if (generalResponse.data[0].block == 0) {
                            if (generalResponse.data[0].trialBlock == 0) {
                                holder.itemView.visibility = View.VISIBLE
                                ToastUtils.show(
                                    holder.itemView.context,
                                    holder.itemView.context.getString(R.string.you_re_using_trial)
                                )
                            } else {
                                holder.itemView.visibility = View.VISIBLE
                                ToastUtils.show(
                                    holder.itemView.context,
                                    holder.itemView.context.getString(R.string.please_subscribe)
                                )
                            }
                        } else {
                            holder.itemView.visibility = View.VISIBLE
                            ToastUtils.show(
                                holder.itemView.context,
                                holder.itemView.context.getString(R.string.subscribe_plan)
                            )
                        }
                    } else {
                        // With an empty data list, the server's message becomes the toast text.
                        if (holder.itemView.context != null) {
                            holder.itemView.visibility = View.VISIBLE
                            ToastUtils.show(
                                holder.itemView.context,
                                generalResponse.message
                            )
                        }
                    }
                } else {
                    // HTTP error status or a missing body.
                    holder.itemView.visibility = View.VISIBLE
                    ToastUtils.show(
                        holder.itemView.context,
                        holder.itemView.context.getString(R.string.please_subscribe)
                    )
                }
            } catch (e: Exception) {
                // Any exception raised above ends here: the stack trace is printed, the row is
                // shown, and the trial_tap_subscribe string is toasted if it is not empty.
                e.printStackTrace()
                holder.itemView.visibility = View.VISIBLE
                val message = holder.itemView.context.getString(R.string.trial_tap_subscribe)
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.show(holder.itemView.context, message)
                }
            }
        }

        /**
         * A network failure does nothing. The row keeps the state onBindViewHolder gave it, with
         * its progress bar already hidden, and no toast appears.
         */
        override fun onFailure(call: Call<GeneralResponse<Subscription>>, t: Throwable) {

        }
    }

    /**
     * Keeps the slider's arrows and the summary adapter's position in step with scrolling. Both
     * callbacks pass the first visible position to TodaysSummaryAdapter.getPosition and then call
     * handleArrowVisibility, which also sets the arrows' click targets again.
     */
    private class SliderScrollListener(val holder: SliderViewHolder) :
        RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Idle means any scroll has finished, including a smoothScrollToPosition started by an
            // arrow, so the positions read now are final.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                holder.adp!!.getPosition(
                    (recyclerView.layoutManager as LinearLayoutManager?)!!.findFirstVisibleItemPosition()
                )

                // Check the visibility of arrows on scroll stop
                holder.handleArrowVisibility(holder.adp!!)
            }
        }

        /**
         * Runs for every scroll step, so the arrow listeners are set many times during a fling,
         * and the last call leaves them matching the final position. The layout manager is cast
         * and unwrapped with !!, which holds because SliderViewHolder installs a
         * LinearLayoutManager before adding this listener.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            holder.adp!!.getPosition(
                (recyclerView.layoutManager as LinearLayoutManager?)!!.findFirstVisibleItemPosition()
            )

            // Check the visibility of arrows while scrolling
            holder.handleArrowVisibility(holder.adp!!)
        }
    }
}
