/*
 * Shows paged branches in a RecyclerView, with an optional last row that reports network state and
 * offers retry through onRetryClick. Each branch row shows the branch name and its employee count.
 * The row's view button opens the assigned employees. Its popup menu either passes the branch to
 * onEdit or deletes it through the API. After a successful delete the paging data source is
 * invalidated, so the list reloads from the server. Row selection relies on hasExtraRow(),
 * networkState, getItem and currentList from ParentPagingAdapter.
 */
package cylanor.chase.employee.admin

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView

import com.fenvezo.core.utils.LPLUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import cylanor.chase.employee.R
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.Branch
import cylanor.chase.employee.repository.ParentPagingAdapter
import cylanor.chase.employee.ui.NetworkStateItemViewHolder

class BranchAdapter(val ctx: Context, val onEdit: (Branch?) -> Unit, private val onRetryClick: (View, Int) -> Unit) :
    ParentPagingAdapter<Branch>(Branch.DIFF_CALLBACK) {

    /**
     * The view type is a layout resource id chosen by getItemViewType, so each type inflates its
     * own layout. Any other id throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            R.layout.adapter_item_branch -> {
                val view = layoutInflater.inflate(R.layout.adapter_item_branch, parent, false)
                viewHolder = ViewHolder(view)
            }
            R.layout.network_state_item -> {
                val view = layoutInflater.inflate(R.layout.network_state_item, parent, false)
                viewHolder = NetworkStateItemViewHolder(view, onRetryClick)
            }
            else -> {
                throw IllegalArgumentException("unknown view type")
            }
        }

        return viewHolder
    }

    override fun getItemViewType(position: Int): Int {
        // When hasExtraRow() is true, only the last position gets the network-state layout. For
        // example, with itemCount 11, position 10 is the network-state row and positions 0–9 are
        // branches.
        return if (hasExtraRow() && position == itemCount - 1) {
            R.layout.network_state_item
        } else {
            R.layout.adapter_item_branch
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is worked out again here so the holder cast matches the holder that
        // onCreateViewHolder built for this position.
        val itemView = getItemViewType(position)
        when (itemView) {
            R.layout.adapter_item_branch -> {
                val branch = getItem(position)
                (holder as ViewHolder).bindTo(branch)
            }
            R.layout.network_state_item -> {
                val processHolder = holder as NetworkStateItemViewHolder
                // The network-state row shows the adapter's current networkState, and its retry
                // button goes to onRetryClick.
                processHolder.bindView(networkState)
            }
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {
            itemView.setOnClickListener { v ->

            }
            itemView.findViewById<ImageView>(R.id.editAndDelete).setOnClickListener { editAndDeletePopUp(it) }
            // Opens SelectableEmployeeActivity in "view" mode with the clicked branch's employees.
            // ctx must be an Activity, otherwise the cast throws ClassCastException.
            itemView.findViewById<LinearLayout>(R.id.btnView).setOnClickListener {
                SelectableEmployeeActivity.start(
                    ctx as Activity,
                    getItem(adapterPosition)?.employees,
                    "view",
                    "Assigned Employees",
                    null,
                    null
                )
            }
        }

        fun bindTo(branch: Branch?) {
            // The code handles a null branch. Its name becomes null, and because toString() is
            // called on a nullable size, the counter reads "null".
            itemView.findViewById<TextView>(R.id.branchName).text = branch?.branch
            itemView.findViewById<TextView>(R.id.counter).text = branch?.employees?.size.toString()
        }

        private fun editAndDeletePopUp(v: View) {
            val popup = PopupMenu(ctx, v)
            val inflater = popup.menuInflater
            inflater.inflate(R.menu.menu_edit_delete, popup.menu)
            popup.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.delete -> {
                        popup.dismiss()
                        deleteApi()
                    }
                    R.id.edit -> {
                        popup.dismiss()
                        // The item is looked up by adapterPosition when the click happens, so it
                        // matches the row currently on screen.
                        onEdit(getItem(adapterPosition))
                    }
                }
                false
            }
            popup.show()
        }

        @SuppressLint("CheckResult")
        private fun deleteApi() {
            val dialog = Dialog(ctx)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.popup_delete)
            // The progress indicator is hidden in both the success callback and the error
            // callback.
            val progress = LPLUtils.showProgress(ctx)
            // subscribeOn runs the request on the IO scheduler, and observeOn delivers the
            // response and errors on the main thread, where the toasts and adapter updates run.
            APIService.employeeApi.deleteBranch(getItem(adapterPosition)?.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    LPLUtils.hideProgress(progress)
                    // A request succeeds only when success equals "1", ignoring case. Any other
                    // value shows the server message followed by a generic error text.
                    if ("1".equals(response.success, true)) {
                        // The data source is invalidated so the list reloads without the deleted
                        // branch.
                        currentList?.dataSource?.invalidate()
                        // Invalidating alone triggers the reload. This call redraws the rows
                        // already bound.
                        notifyDataSetChanged()
                        Toast.makeText(ctx, response.message, Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(ctx, "${response.message}Unknown error occurred", Toast.LENGTH_SHORT).show()
                    }
                }, { t ->
                    LPLUtils.hideProgress(progress)
                    Log.e("BranchAdapter", t.localizedMessage, t)
                    // An IOException is reported as having no internet. Any other throwable shows
                    // its own localized message.
                    if (t is IOException)
                        Toast.makeText(ctx, R.string.no_internet, Toast.LENGTH_SHORT).show()
                    else
                        Toast.makeText(ctx, t.localizedMessage, Toast.LENGTH_SHORT).show()
                })
        }

    }
}
