/*
 * Shows a paged list of employees for an admin, with a trailing network-status row whenever the
 * parent paging adapter reports an extra row. getItemViewType picks the row kind from the
 * position, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it from
 * the page item or the current network state. Each employee row sets its listeners once, when the
 * holder is created, and looks up its item by adapter position only at click time, so every action
 * uses the row's present data. Deleting goes through a confirm dialog and a Retrofit call, then
 * notifies the DeleteEmployee listener supplied by the owner.
 */
package cylanor.chase.employee.admin

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.IOException
import kotlinx.android.synthetic.main.view_employeelist.view.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import cylanor.chase.employee.R
import cylanor.chase.employee.activities.EmpDashboardActivity
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.callback.DeleteEmployee
import cylanor.chase.employee.models.BaseResponse
import cylanor.chase.employee.models.admin.EmployeeModel
import cylanor.chase.employee.repository.ParentPagingAdapter
import cylanor.chase.employee.ui.NetworkStateItemViewHolder
import cylanor.chase.employee.utils.DialogUtils
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.SnackBarUtils
import cylanor.chase.employee.utils.snackBar

/**
 * deleteEmployee is notified after a delete request returns a body, action is passed unchanged to
 * the admin dashboard screen, and onRetryClick is handed to the network-state row for its retry
 * button.
 */
class EmployeeListAdapter(
    internal var deleteEmployee: DeleteEmployee,
    private val action: String?,
    val onRetryClick: (View?, Int) -> Unit
) : ParentPagingAdapter<EmployeeModel>(EmployeeModel.DIFF_CALLBACK) {

    /**
     * Any view type other than the two layout ids throws, so getItemViewType must return only
     * those two values.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.view_employeelist -> {
                view = inflater.inflate(R.layout.view_employeelist, parent, false)
                ViewHolder(view)
            }
            R.layout.network_state_item -> {
                view = inflater.inflate(R.layout.network_state_item, parent, false)
                NetworkStateItemViewHolder(view, onRetryClick)
            }
            else -> throw IllegalArgumentException("unknown view type")
        }
    }

    /**
     * Layout ids double as view type ids, and both other overrides switch on them. With an extra
     * row and an itemCount of 11, position 10 is the network row and positions 0 to 9 are
     * employees.
     */
    override fun getItemViewType(position: Int): Int {
        return if (hasExtraRow() && position == itemCount - 1) {
            R.layout.network_state_item
        } else {
            R.layout.view_employeelist
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // getItem can return null, for example for a page placeholder, and bindTo accepts a
            // null item.
            R.layout.view_employeelist -> (holder as ViewHolder).bindTo(getItem(position))
            R.layout.network_state_item -> (holder as NetworkStateItemViewHolder).bindView(networkState)
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The row's context must be an AppCompatActivity, or this cast fails as soon as the holder
         * is created.
         */
        private val rxPermissions: RxPermissions = RxPermissions(itemView.context as AppCompatActivity)

        /**
         * Listeners are set once per holder rather than on every bind, and each handler reads the
         * current item itself.
         */
        init {
            itemView.signOfExclamation.setOnClickListener {
                signOfExclamationClick()
            }
            itemView.shareCredentials.setOnClickListener {
                shareCredential()
            }
            itemView.callClick.setOnClickListener {
                onCallClick()
            }
            itemView.options.setOnClickListener {
                optionsClick(itemView.options)
            }
            itemView.setOnClickListener { onCardClick() }
        }

        fun bindTo(item: EmployeeModel?) {
            itemView.idEL.text = item?.empId
            itemView.nameEL.text = item?.name
            itemView.designationEL.text = item?.designation
            itemView.branchEL.text = item?.branch
            itemView.emailEL.text = item?.email
            itemView.phoneEL.text = item?.phone
            itemView.addressEL.text = item?.address
            itemView.workingStatusEL.text = item?.working_status

            // Both branches are needed because recycled views keep the visibility left by their
            // previous item. The comparison ignores case, and a null item or any mobile_status
            // other than "0" hides the icon.
            if ("0".equals(item?.mobile_status, true)) {
                itemView.signOfExclamation.visibility = View.VISIBLE
            } else {
                itemView.signOfExclamation.visibility = View.GONE
            }

            // One loginStatus check drives both the indicator's activated state and the label.
            // Only "1" counts as logged in, and a null status counts as logged out.
            itemView.loginStatus.isActivated = "1".equals(item?.loginStatus, true)

            if ("1".equals(item?.loginStatus, true)) {
                itemView.userStatus.text = itemView.context.getString(R.string.logged_in)
                itemView.userStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.green))
            } else {
                itemView.userStatus.text = itemView.context.getString(R.string.logged_out)
                itemView.userStatus.setTextColor(ContextCompat.getColor(itemView.context, R.color.offline_color))
            }

            setEmployeeCardBG(item?.working_status)
        }

        /**
         * The match is exact and case-sensitive, so a null or unlisted status such as "terminated"
         * falls through to white. That branch also clears any colour the recycled card kept from
         * its previous item.
         */
        private fun setEmployeeCardBG(workingStatus: String?) {
            val card = itemView.cardOfEmployee
            when (workingStatus) {
                "Terminated" -> card.setCardBackgroundColor(ContextCompat.getColor(card.context, R.color.terminated_card))
                "Suspended" -> card.setCardBackgroundColor(ContextCompat.getColor(card.context, R.color.suspended_card))
                "Resigned" -> card.setCardBackgroundColor(ContextCompat.getColor(card.context, R.color.resigned_card))
                else -> card.setCardBackgroundColor(Color.WHITE)
            }
        }


        private fun signOfExclamationClick() {
            // explains to the admin why the employee is shown as offline
            val dialogPopup = Dialog(itemView.context)
            // The no-title feature has to be requested before setContentView is called.
            dialogPopup.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialogPopup.setContentView(R.layout.popup_help_offline_user)
            val window = dialogPopup.window
            val windowLayoutParams = window?.attributes
            windowLayoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT

            dialogPopup.findViewById<Button>(R.id.closeDialog).setOnClickListener {
                dialogPopup.dismiss()
            }
            dialogPopup.show()
        }

        private fun shareCredential() {
            // A null item, such as a placeholder, makes the click do nothing.
            val model = getItem(adapterPosition)
            model?.let {
                M.shareCredential(itemView.context, model)
            }
        }


        fun onCallClick() {
            // The permission result arrives asynchronously, and the phone number is read only
            // then, from whatever item sits at the holder's position at that moment. A denied
            // request shows a short toast instead of the call dialog.
            rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe { granted ->
                if (granted) {
                    DialogUtils.showCallDialog(itemView.context, arrayOf(getItem(adapterPosition)?.phone))
                } else {
                    Toast.makeText(itemView.context, "Call permission denied.", Toast.LENGTH_SHORT).show()
                }
            }
        }

        @SuppressLint("RestrictedApi")
        fun optionsClick(view: View) {
            val popupMenu = PopupMenu(itemView.context, view)
            val inflater = popupMenu.menuInflater
            inflater.inflate(R.menu.menu_edit_delete, popupMenu.menu)
            popupMenu.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.delete -> {
                        popupMenu.dismiss()
                        val employeeId = getItem(adapterPosition)?.id
                        val dialogPopup = Dialog(itemView.context)
                        dialogPopup.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialogPopup.setContentView(R.layout.popup_delete)
                        val window = dialogPopup.window
                        val windowLayoutParams = window?.attributes
                        windowLayoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
                        // This local Button shadows the adapter's deleteEmployee field, which is
                        // why the response handler reaches the listener through
                        // this@EmployeeListAdapter.
                        val deleteEmployee = dialogPopup.findViewById<Button>(R.id.deleteEmployee)
                        val cancelBtn = dialogPopup.findViewById<Button>(R.id.cancelBtn)
                        val closeBtn = dialogPopup.findViewById<ImageView>(R.id.closeBtn)
                        cancelBtn.setOnClickListener {
                            dialogPopup.dismiss()
                        }
                        closeBtn.setOnClickListener {
                            dialogPopup.dismiss()
                        }
                        deleteEmployee.setOnClickListener {
                            // The employee id is read when the delete item is chosen, so later
                            // changes to the list do not change which employee is deleted.
                            APIService.employeeApi.deleteEmployee(
                                    employeeId,
                                    SessionPrefs.getInstance().userId,
                                    M.getUserType()
                            ).enqueue(object : Callback<BaseResponse> {
                                override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                                    // The listener is notified and the dialog closed only when a
                                    // body is present. Retrofit gives a null body for a non-2xx
                                    // response, so in that case nothing happens and the dialog
                                    // stays open.
                                    response.body()?.let {
                                        this@EmployeeListAdapter.deleteEmployee.onDelete()
                                        dialogPopup.dismiss()
                                    }
                                }

                                override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                                    // An IOException signals a network failure and gets the
                                    // no-internet message. Any other error shows its own localized
                                    // message, anchored on the options button.
                                    if (t is IOException) {
                                        view.snackBar(R.string.no_internet)
                                    } else {
                                        SnackBarUtils.show(view, t.localizedMessage)
                                    }
                                }

                            })
                        }
                        dialogPopup.show()

                        // Returning true marks the click as handled, and any id not listed returns
                        // false.
                        return@setOnMenuItemClickListener true
                    }
                    R.id.edit -> {
                        popupMenu.dismiss()
                        val model = getItem(adapterPosition)
                        model?.let {
                            AddEmployeeDetailActivity.startFromEdit(itemView.context, it)
                        }
                        return@setOnMenuItemClickListener true
                    }
                    R.id.viewEmployee -> {
                        val model = getItem(adapterPosition)
                        model?.let { EmpDashboardActivity.startAdmin(itemView.context, it, action) }
                        return@setOnMenuItemClickListener true
                    }
                    else -> return@setOnMenuItemClickListener false
                }
            }
            // MenuPopupHelper is a restricted AppCompat class, shown here over the menu already
            // inflated into popupMenu so the item icons are forced visible. popupMenu itself is
            // never shown and only supplies the menu.
            @SuppressLint("RestrictedApi")
            val mPopup = MenuPopupHelper(itemView.context, popupMenu.menu as MenuBuilder, view)
            mPopup.setForceShowIcon(true)
            mPopup.show()
        }

        /**
         * Opens the same admin dashboard as the view-employee menu entry, passing action through
         * unchanged.
         */
        fun onCardClick() {
            val model = getItem(adapterPosition)
            model?.let { EmpDashboardActivity.startAdmin(itemView.context, it, action) }
        }
    }

}
