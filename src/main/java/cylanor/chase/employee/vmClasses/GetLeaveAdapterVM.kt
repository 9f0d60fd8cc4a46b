/*
 * Backs one leave row with a popup of actions and a card tap. optionsClick inflates an edit/delete
 * menu and, for employees, hides entries according to the leave's status. It forces icons on
 * through MenuPopupHelper. Choosing delete opens a confirm dialog that calls the leaves delete
 * endpoint and, on success, pushes true into EventBus.leaveDeleteObserver so listeners can react.
 * Edit and card taps both hand leaveModel to LeaveActivity.
 */
package cylanor.chase.employee.vmClasses

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.BaseObservable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import cylanor.chase.employee.R
import cylanor.chase.employee.activities.LeaveActivity
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.LeaveModel
import cylanor.chase.employee.utils.EventBus
import cylanor.chase.employee.utils.SessionPrefs

class GetLeaveAdapterVM(internal var context: Context, val leaveModel: LeaveModel?) : BaseObservable() {

    fun optionsClick(view: View) {
        val popupMenu = PopupMenu(context, view)
        val menuInflater = popupMenu.menuInflater
        menuInflater.inflate(R.menu.menu_edit_delete, popupMenu.menu)
        // For employees, the first item stays visible only while status is null, empty or "0" (any
        // case); a status such as "1" hides it. The second item is always hidden for employees,
        // and other roles see both items as inflated.
        if (SessionPrefs.getInstance().isEmployee) {
            if (!TextUtils.isEmpty(leaveModel?.status)) {
                if (!"0".equals(leaveModel?.status, ignoreCase = true)) {
                    popupMenu.menu.getItem(0).isVisible = false
                } else {
                    popupMenu.menu.getItem(0).isVisible = true
                }
            } else {
                popupMenu.menu.getItem(0).isVisible = true
            }
            popupMenu.menu.getItem(1).isVisible = false
        }
        // Returns true for the two handled ids so the click counts as consumed; any other id
        // returns false.
        popupMenu.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.delete -> {
                    popupMenu.dismiss()
                    val dialog = Dialog(context)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setContentView(R.layout.popup_delete)
                    val window = dialog.window
                    val params = window?.attributes
                    params?.width = ViewGroup.LayoutParams.MATCH_PARENT
                    val btnDelete = dialog.findViewById<Button>(R.id.delete)
                    val btnCancel = dialog.findViewById<Button>(R.id.btn_cancel)
                    val ivcancel = dialog.findViewById<ImageView>(R.id.iv_cancel)
                    btnCancel.setOnClickListener { dialog.dismiss() }
                    ivcancel.setOnClickListener { dialog.dismiss() }
                    // The dialog is dismissed before the request starts, so a slow or failing call
                    // leaves no dialog open; the dialog-local Toasts below are the only feedback.
                    btnDelete.setOnClickListener { view ->
                        dialog.dismiss()
                        // The request runs on the io scheduler and results come back on the main
                        // thread, which the Toasts and the EventBus emission need; a null
                        // leaveModel id is passed through as is.
                        APIService.employeeApi.delete(leaveModel?.id, "leaves")
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe({ successModel ->
                                    if (view != null) {
                                        // Only a success value of "1" (any case) shows the server
                                        // message and emits true; any other value just shows the
                                        // message, and a thrown error shows its localized message.
                                        if ("1".equals(successModel.success, ignoreCase = true)) {
                                            Toast.makeText(context, successModel.message, Toast.LENGTH_SHORT).show()
                                            EventBus.getInstance().leaveDeleteObserver.onNext(true)
                                        } else {
                                            Toast.makeText(context, successModel.message, Toast.LENGTH_SHORT).show()
                                        }
                                    } else {
                                        Toast.makeText(context, "Unexpected error occurred", Toast.LENGTH_SHORT).show()
                                    }
                                }
                                ) { throwable ->
                                    Toast.makeText(context, throwable.localizedMessage, Toast.LENGTH_SHORT).show()
                                }
                    }
                    dialog.show()
                    true
                }
                // Edit closes the menu first, then opens LeaveActivity in update mode with the
                // possibly null leaveModel.
                R.id.edit -> {
                    popupMenu.dismiss()
                    LeaveActivity.startToUpdate(context, leaveModel)
                    true
                }
                else -> false
            }
        }
        // Shows the same menu through MenuPopupHelper instead of popupMenu.show(), so item icons
        // are displayed; the cast assumes PopupMenu's menu is a MenuBuilder.
        val popupHelper = MenuPopupHelper(context, popupMenu.menu as MenuBuilder, view)
        popupHelper.setForceShowIcon(true)
        popupHelper.show()
    }

    /**
     * A null leaveModel makes the tap a no-op, unlike edit, which forwards null.
     */
    fun onCardClick() {
        if (leaveModel != null)
            LeaveActivity.startFromAdapter(context, leaveModel)
    }
}
