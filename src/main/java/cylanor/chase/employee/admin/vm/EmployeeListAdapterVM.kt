/*
 * Backs one row of the admin employee list: each handler called from the row's binding opens a
 * screen, a dialog or a share, or starts a call or a delete. A call first asks for the CALL_PHONE
 * permission at runtime; that subscription is kept in a CompositeDisposable, which onDestroy
 * clears. The options menu offers edit, delete and share. Delete shows a confirmation dialog and
 * sends a Retrofit request, then notifies the owner through the DeleteEmployee callback so the
 * list can react.
 */
package cylanor.chase.employee.admin.vm

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.BaseObservable

import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.disposables.CompositeDisposable

import java.io.IOException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import cylanor.chase.employee.R
import cylanor.chase.employee.activities.EmpDashboardActivity
import cylanor.chase.employee.admin.AddEmployeeDetailActivity
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.callback.DeleteEmployee
import cylanor.chase.employee.models.BaseResponse
import cylanor.chase.employee.models.admin.EmployeeModel
import cylanor.chase.employee.utils.DialogUtils
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.SnackBarUtils
import cylanor.chase.employee.utils.snackBar

/**
 * The context must be an AppCompatActivity, because the RxPermissions field casts it when the
 * object is built and the cast throws otherwise.
 */
class EmployeeListAdapterVM(private val context: Context, private val view: View, val employeeModel: EmployeeModel,
                            internal val deleteEmployee: DeleteEmployee?, private val action: String?) : BaseObservable() {
    private val disposable: CompositeDisposable = CompositeDisposable()
    private val rxPermissions: RxPermissions = RxPermissions(context as AppCompatActivity)

    /**
     * Opens the employee dashboard in admin mode for this row, passing the action string through
     * unchanged.
     */
    fun onCardClick() {
        EmpDashboardActivity.startAdmin(context, employeeModel, action)
    }

    /**
     * Shows a help dialog without a title. Its window width is set to match the parent before it
     * is shown, and the got-it button only dismisses it.
     */
    fun signOfExclamationClick() {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.popup_help_offline_user)
        val window = dialog.window
        val wlp = window?.attributes
        wlp?.width = WindowManager.LayoutParams.MATCH_PARENT
        val ivCross = dialog.findViewById<Button>(R.id.button_got_it)
        ivCross.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    fun shareCredential() {
        M.shareCredential(context, employeeModel)
    }

    fun onCallClick() {
        // Asks for CALL_PHONE at click time. Only when it is granted does the call dialog open,
        // offering the employee's single phone number.
        disposable.add(rxPermissions.request(Manifest.permission.CALL_PHONE)
                .subscribe({ granted ->
                    if (granted) {
                        DialogUtils.showCallDialog(context, arrayOf(employeeModel.phone))
                    } else {
                        Toast.makeText(context, "Call permission denied.", Toast.LENGTH_SHORT).show()
                    }
                }))
    }

    /**
     * The view parameter hides the constructor's view inside this method. It anchors the popup,
     * and the delete failure snackbars below also use this clicked view.
     */
    fun optionsClick(view: View) {
        val popup = PopupMenu(context, view)
        val inflater = popup.menuInflater
        inflater.inflate(R.menu.menu_edit_delete, popup.menu)
        // Each handled item returns true; any unknown id returns false.
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.edit -> {
                    popup.dismiss()
                    AddEmployeeDetailActivity.startFromEdit(context, employeeModel)
                    true
                }
                R.id.delete -> {
                    popup.dismiss()
                    val dialog = Dialog(context)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setContentView(R.layout.popup_delete)
                    val window = dialog.window
                    val wlp = window?.attributes
                    wlp?.width = WindowManager.LayoutParams.MATCH_PARENT
                    val ivCross3 = dialog.findViewById<ImageView>(R.id.imageViewCross)
                    val btnCancel = dialog.findViewById<Button>(R.id.button_delete_popdn)
                    val btnDelete = dialog.findViewById<Button>(R.id.menuDelete)
                    // The button with id button_delete_popdn acts as cancel. Together with the
                    // cross icon, it only closes the dialog.
                    btnCancel.setOnClickListener { dialog.dismiss() }
                    ivCross3.setOnClickListener { dialog.dismiss() }
                    btnDelete.setOnClickListener {
                        APIService.getEmployeeApi().deleteEmployee(employeeModel.id, SessionPrefs.instance.userId, M.getUserType()).enqueue(object : Callback<BaseResponse> {
                            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                                // Any non-null body counts as success, so the owner is notified
                                // and the dialog closes without any of the body's fields being
                                // checked. With a null body nothing happens and the dialog stays
                                // open.
                                if (response.body() != null) {
                                    deleteEmployee?.onDelete()
                                    dialog.dismiss()
                                }
                            }

                            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                                // An IOException maps to the no-internet message; any other
                                // failure shows the throwable's message. In both cases the dialog
                                // stays open so the user can retry.
                                if (t is IOException) {
                                    view.snackBar(R.string.no_internet)
                                } else {
                                    SnackBarUtils.show(view, t.localizedMessage)
                                }
                            }
                        })
                    }
                    dialog.show()
                    true
                }
                // The share item opens the same dashboard that a card click opens.
                R.id.menuShare -> {
                    EmpDashboardActivity.startAdmin(context, employeeModel, action)
                    true
                }
                else -> false
            }
        }

        // The menu is shown through MenuPopupHelper over the popup's MenuBuilder so that item
        // icons can be forced to appear. popup.show is never called here.
        val menuHelper = MenuPopupHelper(context, popup.menu as MenuBuilder, view)
        menuHelper.setForceShowIcon(true)
        menuHelper.show()
    }

    /**
     * Clears only the permission subscriptions. An enqueued delete request is not tracked here, so
     * clearing does not affect it.
     */
    fun onDestroy() {
        disposable.clear()
    }
}
