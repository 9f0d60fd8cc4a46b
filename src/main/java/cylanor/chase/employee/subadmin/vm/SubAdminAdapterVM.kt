/*
 * Backs one row of the sub-admin list: it holds one employee record and handles that row's call,
 * admin-switch and edit/delete actions. The call permission is requested through RxPermissions,
 * and each subscription is kept in a CompositeDisposable that onDestroy clears. Delete opens a
 * confirmation dialog and then sends an asynchronous Retrofit request. When that request returns a
 * body, the optional DeleteEmployee listener is told so its owner can reload the list. The
 * constructor casts context to AppCompatActivity, so it must be given an activity of that type.
 */
package cylanor.chase.employee.subadmin.vm

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.BaseObservable
import androidx.fragment.app.FragmentActivity

import com.google.android.material.snackbar.Snackbar
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.disposables.CompositeDisposable

import java.io.IOException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import cylanor.chase.employee.R
import cylanor.chase.employee.admin.AdminDashboardActivity
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.callback.DeleteEmployee
import cylanor.chase.employee.models.BaseResponse
import cylanor.chase.employee.models.subadmin.Sub_employee_list
import cylanor.chase.employee.subadmin.activities.AddSubAdminActivity
import cylanor.chase.employee.utils.DialogUtils

class SubAdminAdapterVM(private val context: Context, var employee_list: Sub_employee_list, val deleteEmployee: DeleteEmployee?) : BaseObservable() {
    private val disposable = CompositeDisposable()
    /**
     * RxPermissions needs a FragmentActivity, and the cast throws ClassCastException for any other
     * kind of Context.
     */
    private val rxPermissions: RxPermissions = RxPermissions((context as AppCompatActivity) as FragmentActivity)

    fun onCallClick() {
        // Each tap adds one more subscription, and all of them stay in the container until
        // onDestroy clears it.
        disposable.add(rxPermissions
                .request(Manifest.permission.CALL_PHONE)
                .subscribe { granted ->
                    if (granted) {
                        // The dialog takes an array of numbers, so this row's single phone is
                        // wrapped in a one-element array.
                        DialogUtils.showCallDialog(context, arrayOf(employee_list.phone))
                    } else {
                        Toast.makeText(context, "Call permission denied.", Toast.LENGTH_SHORT).show()
                    }
                }
        )
    }

    fun iAmAdmin() {
        AdminDashboardActivity.iAmAdmin(context, employee_list.id)
    }

    /**
     * The view both anchors the popup and serves as the parent for the Snackbars shown if the
     * delete request fails.
     */
    fun optionsClick(view: View) {
        val mPopupMenu = PopupMenu(context, view)
        val menuInflater = mPopupMenu.menuInflater
        menuInflater.inflate(R.menu.menu_edit_delete, mPopupMenu.menu)
        mPopupMenu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.edit -> {
                    mPopupMenu.dismiss()
                    AddSubAdminActivity.startEdit(context, employee_list)
                    true
                }
                R.id.delete -> {
                    mPopupMenu.dismiss()
                    val dialog = Dialog(context)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setContentView(R.layout.popup_delete)
                    // The width is set after setContentView. If the window is null, the safe calls
                    // skip it and the default width stays.
                    dialog.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
                    val btn_ok = dialog.findViewById<Button>(R.id.menu_delete)
                    val btn_cancel = dialog.findViewById<Button>(R.id.bt_cancel)
                    dialog.findViewById<ImageView>(R.id.img_close).setOnClickListener {
                        dialog.dismiss()
                    }
                    btn_cancel.setOnClickListener {
                        dialog.dismiss()
                    }
                    btn_ok.setOnClickListener {
                        // A new request is built and enqueued on every tap of OK, using this row's
                        // id.
                        val call = APIService.getEmployeeApi().deleteSubAdmin(employee_list.id)
                        call.enqueue(object : Callback<BaseResponse> {
                            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                                val itemResponse = response.body()
                                // Any non-null body counts as done: the listener reloads and the
                                // dialog closes. A null body, which Retrofit gives for
                                // unsuccessful HTTP codes, leaves the dialog open with no message.
                                if (itemResponse != null) {
                                    deleteEmployee?.onDelete()
                                    dialog.dismiss()
                                }
                            }

                            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                                // IOException marks a network failure and gets the fixed string.
                                // For other errors, concatenating with "" turns a null message
                                // into the text "null".
                                if (t is IOException) {
                                    Snackbar.make(view, R.string.no_internet, Snackbar.LENGTH_SHORT).show()
                                } else {
                                    Snackbar.make(view, "" + t.localizedMessage, Snackbar.LENGTH_SHORT).show()
                                }
                            }
                        })
                    }
                    dialog.show()
                    true
                }
                else -> false
            }
        }
        // Show the menu through a helper so the item icons are displayed
        val popup: MenuPopupHelper
        // The helper shows the same menu object, and the click listener set above is attached to
        // that menu, so item clicks still reach it.
        popup = MenuPopupHelper(context, mPopupMenu.menu as MenuBuilder, view)
        popup.setForceShowIcon(true)
        popup.show()
    }

    fun onDestroy() {
        // clear disposes every held subscription but keeps the container usable for later adds.
        disposable.clear()
    }
}
