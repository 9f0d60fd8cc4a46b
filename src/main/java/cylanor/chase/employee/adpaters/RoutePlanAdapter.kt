/*
 * Shows route plans in a RecyclerView, one row per plan, with its date range, location, message,
 * route type and an approval status that is coloured by plan_status. Tapping a row opens the plan
 * for viewing. For plans that M.isMyRoute accepts, an options icon opens an edit/delete menu.
 * Deleting asks for confirmation, calls the employee API on the io scheduler and, on success,
 * signals other screens through EventBus.routeDeleteObserver. Every delete subscription goes into
 * one CompositeDisposable, which the owner must release by calling onDestroy.
 */
package cylanor.chase.employee.adpaters

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenvezo.core.adapters.CoreAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.Locale
import cylanor.chase.employee.R
import cylanor.chase.employee.activities.AddRoutePlanActivity
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.RouteListResponse
import cylanor.chase.employee.utils.EventBus
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.SnackBarUtils
import cylanor.chase.employee.utils.hide
import cylanor.chase.employee.utils.show

class RoutePlanAdapter(context: Context, private val userId: String?) :
    CoreAdapter<RouteListResponse.RouteListModel,
            RoutePlanAdapter.RoutePlanViewHolder>(context) {
    /**
     * Collects the delete requests started from any row, so that onDestroy can dispose all of them
     * at once and their callbacks stop reaching this adapter's views.
     */
    private val disposable = CompositeDisposable()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RoutePlanViewHolder {
        return RoutePlanViewHolder(
            layoutInflater.inflate(
                R.layout.adapter_item_route_plan, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RoutePlanViewHolder, position: Int) {
        // The row's model comes from the list kept by CoreAdapter, indexed by the bound position.
        val model = arrayList[position]
        // Both ends pass through M.getFormattedDate and are joined as "start - end".
        // Locale.ENGLISH fixes the locale used to apply the pattern.
        holder.date.text = String.format(
            Locale.ENGLISH, "%s - %s",
            M.getFormattedDate(model.start_date),
            M.getFormattedDate(model.end_date)
        )
        holder.location.text = model.location
        // TextUtils.isEmpty is true for null as well as for "", so both cases show "-" instead of
        // a blank field.
        if (TextUtils.isEmpty(model.message)) {
            holder.message.text = "-"
        } else {
            holder.message.text = model.message
        }
        holder.routeType.text = model.route_plan
        // The !! operators throw if user_type or admin_id is null, so every model must carry both
        // before it is bound.
        if (M.isMyRoute(model.user_type!!, model.admin_id!!)) {
            holder.options.visibility = View.VISIBLE
        } else {
            holder.options.visibility = View.GONE
        }
        val actionBy = holder.itemView.findViewById<TextView>(R.id.actionBy)
        // Builds "name (type)", and each null part becomes an empty string. Underscores in the
        // type turn into spaces and only the first letter is upper-cased. For example, "x" with
        // "area_manager" gives "x (Area manager)".
        val actionByType = (model.action_by ?: "") + " (" +
                (model.action_user_type?.replace("_", " ")?.replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                } ?: "") + ")"
        actionBy.text = actionByType
        // "1" means approved and "2" means rejected. Any other value, null included, shows waiting
        // approval.
        when {
            model.plan_status.equals("1") -> {
                // Rows are recycled, so every branch sets the action-by block's visibility itself.
                // Without that, a pending plan could keep a previous row's approver.
                holder.itemView.findViewById<LinearLayout>(R.id.actionByLayout).show()
                holder.itemView.findViewById<TextView>(R.id.actionByTitle).text = "Approved By"
                holder.status.text = context.getString(R.string.approved)
                holder.status.setTextColor(ContextCompat.getColor(context, R.color.btn_green))
            }
            model.plan_status.equals("2") -> {
                holder.status.text = context.getString(R.string.rejected)
                holder.itemView.findViewById<LinearLayout>(R.id.actionByLayout).show()
                holder.itemView.findViewById<TextView>(R.id.actionByTitle).text = "Rejected By"
                holder.status.setTextColor(ContextCompat.getColor(context, R.color.red))
            }
            else -> {
                // Hides the approver block because an undecided plan has no one to credit.
                holder.itemView.findViewById<LinearLayout>(R.id.actionByLayout).hide()
                holder.status.text = context.getString(R.string.waiting_Approval)
                holder.status.setTextColor(ContextCompat.getColor(context, R.color.chkbox_tint_yellow))
            }
        }
    }

    /**
     * The owning screen must call this when it ends. clear disposes the pending delete calls but
     * leaves the disposable usable for later rows.
     */
    fun onDestroy() {
        disposable.clear()
    }

    /**
     * Declared inner so that its listeners can reach the adapter's context, arrayList and
     * disposable. Child views are looked up once per holder, not on every bind.
     */
    inner class RoutePlanViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var date: TextView = itemView.findViewById(R.id.date)
        var location: TextView = itemView.findViewById(R.id.location)
        var message: TextView = itemView.findViewById(R.id.message)
        var routeType: TextView = itemView.findViewById(R.id.route_type)
        var options: ImageView = itemView.findViewById(R.id.options)
        var status: TextView = itemView.findViewById(R.id.status)

        init {
            itemView.setOnClickListener {
                // adapterPosition is read at click time, so the tap opens the model currently at
                // this row even after the list has shifted.
                AddRoutePlanActivity.startView(context, arrayList[adapterPosition])
            }
            options.setOnClickListener { view ->
                val popup = PopupMenu(context, view)
                val inflater = popup.menuInflater
                inflater.inflate(R.menu.menu_edit_delete, popup.menu)
                // For employees, the first menu item is shown only while plan_status is empty or
                // "0" (case-insensitive), that is, before any decision. Inside this branch,
                // !isEmployee() is false, so the second item is always hidden. For other users,
                // the menu keeps the visibility it was inflated with.
                if (SessionPrefs.instance.isEmployee()) {
                    popup.menu.getItem(0).isVisible =
                            (TextUtils.isEmpty(arrayList[adapterPosition].plan_status) ||
                                    "0".equals(arrayList[adapterPosition].plan_status, true))
                    popup.menu.getItem(1).isVisible = !SessionPrefs.instance.isEmployee()
                }
                // Returns true for the delete and edit ids and false otherwise, so any other item
                // counts as unhandled.
                popup.setOnMenuItemClickListener uuLabel@{ item ->
                    when (item.itemId) {
                        R.id.delete -> {
                            popup.dismiss()
                            val planId = arrayList[adapterPosition].id
                            val dialog = Dialog(context)
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                            dialog.setContentView(R.layout.popup_delete)
                            // The width is set after setContentView so that the dialog spans the
                            // screen. The !! requires the dialog to have a window at this point.
                            dialog.window!!.attributes.width = LinearLayout.LayoutParams.MATCH_PARENT
                            val btnDelete = dialog.findViewById<Button>(R.id.delete)
                            val btnNo = dialog.findViewById<Button>(R.id.no)
                            val cross = dialog.findViewById<ImageView>(R.id.cross)
                            btnNo.setOnClickListener { dialog.dismiss() }
                            cross.setOnClickListener { dialog.dismiss() }
                            btnDelete.setOnClickListener {
                                dialog.dismiss()
                                // The row id was taken when Delete was chosen in the menu, so a
                                // list change while the dialog is open does not change which plan
                                // is deleted. The call runs on the io scheduler and results come
                                // back on the main thread.
                                disposable.add(
                                    APIService.getEmployeeApi().delete(planId, "route_plan")
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeOn(Schedulers.io())
                                        .subscribe({ response ->
                                            if (response != null) {
                                                // success is compared case-insensitively with "1".
                                                // On success, routeDeleteObserver emits true so that
                                                // subscribers can refresh, and the server message is
                                                // shown in either case.
                                                if ("1".equals(response.success, true)) {
                                                    SnackBarUtils.show(view, response.message)
                                                    EventBus.getInstance().routeDeleteObserver.onNext(true)
                                                } else {
                                                    SnackBarUtils.show(view, response.message)
                                                }
                                            } else {
                                                // A null response body gets a generic error message.
                                                SnackBarUtils.show(view, R.string.unexpected_error)
                                            }
                                        }, { throwable ->
                                            Log.e(TAG, "RoutePlanViewHolder: ", throwable)
                                            // An IOException is reported as no internet. Any other
                                            // error shows its own localized message.
                                            if (throwable is IOException) SnackBarUtils.show(view, R.string.no_internet)
                                            else SnackBarUtils.show(view, throwable.localizedMessage)
                                        })
                                )
                            }
                            dialog.show()
                        }
                        R.id.edit -> {
                            popup.dismiss()
                            // Uses the model at the row's current position, read when Edit is
                            // chosen.
                            AddRoutePlanActivity.startUpdate(context, arrayList[adapterPosition])
                        }
                        else -> return@uuLabel false
                    }
                    return@uuLabel true
                }
                // The same menu is shown through MenuPopupHelper so that item icons appear. The
                // cast requires popup.menu to be a MenuBuilder.
                val menu = MenuPopupHelper(context, popup.menu as MenuBuilder, view)
                menu.setForceShowIcon(true)
                menu.show()

            }
        }
    }

    companion object {
        /**
         * Log tag used by the delete error handler.
         */
        private const val TAG = "RoutePlanAdapter"
    }

}
