/*
 * Shows one manager form in three modes chosen by the intent action, with the "data" extra filling
 * the fields for edit and view. save trims the inputs, checks them in a fixed order and stops at
 * the first failure with a snackbar. It then sends addManager with the model's id, or an empty id
 * for a new manager. The server's success value decides whether the screen closes, and the request
 * lives in disposable until onDestroy clears it.
 */
package cylanor.chase.employee.admin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import com.fenvezo.core.utils.LPLUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import kotlinx.android.synthetic.main.activity_add_manager.*
import cylanor.chase.employee.R
import cylanor.chase.employee.activities.BaseActivity
import cylanor.chase.employee.api.APIService
import cylanor.chase.employee.models.ManagerModel
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.SnackBarUtils

/**
 * Adds a manager, edits one (a blank password keeps the old one) or shows one read-only.
 */
class AddManagerActivity : BaseActivity() {

    /**
     * Null in add mode. When set, it supplies the id sent with the request and makes the password
     * optional.
     */
    private var model: ManagerModel? = null
    private val disposable = CompositeDisposable()

    companion object {
        private const val TAG = "AddManagerActivity"
        const val ACTION_ADD = "add"
        const val ACTION_EDIT = "edit"
        const val ACTION_VIEW = "view"

        // Each starter sets the action that onCreate switches on; edit and view also put the
        // manager in "data".
        fun add(context: Context) {
            context.startActivity(Intent(context, AddManagerActivity::class.java).setAction(ACTION_ADD))
        }

        fun edit(context: Context, model: ManagerModel) {
            context.startActivity(Intent(context, AddManagerActivity::class.java).setAction(ACTION_EDIT).putExtra("data", model))
        }

        fun view(context: Context, model: ManagerModel) {
            context.startActivity(Intent(context, AddManagerActivity::class.java).setAction(ACTION_VIEW).putExtra("data", model))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_manager)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        model = intent.getParcelableExtra("data")
        // Fields are filled in both edit and view mode before the action decides whether they stay
        // editable.
        model?.let {
            managerName.setText(it.name)
            managerPhone.setText(it.phone)
            managerEmail.setText(it.email)
            managerAddress.setText(it.address)
        }
        // Any action other than view or edit, including none, falls to the else branch and gives
        // the add form.
        when (intent.action) {
            ACTION_VIEW -> {
                title = getString(R.string.as_manager)
                // View mode disables the four fields and hides the password and save controls, so
                // nothing can be sent.
                for (field in listOf(managerName, managerPhone, managerEmail, managerAddress)) field.isEnabled = false
                managerPasswordLayout.visibility = View.GONE
                saveManager.visibility = View.GONE
            }
            ACTION_EDIT -> {
                title = getString(R.string.as_edit_manager)
                // The edit hint tells the user a blank password is allowed, which matches save
                // requiring a password only when there is no model.
                managerPasswordLayout.hint = getString(R.string.as_password_keep)
            }
            else -> title = getString(R.string.as_add_manager)
        }
        saveManager.setOnClickListener { save() }
    }

    private fun save() {
        val name = managerName.text?.toString()?.trim() ?: ""
        val phone = managerPhone.text?.toString()?.trim() ?: ""
        val email = managerEmail.text?.toString()?.trim() ?: ""
        val address = managerAddress.text?.toString()?.trim() ?: ""
        // The password is not trimmed, so leading or trailing spaces are sent as typed.
        val password = managerPassword.text?.toString() ?: ""
        // The save button is the snackbar's anchor view.
        val root = saveManager as View
        // Checks run top to bottom and only the first failure is shown. For example, an empty name
        // with a bad email reports only the name.
        when {
            TextUtils.isEmpty(name) -> SnackBarUtils.show(root, "Please Enter Name")
            TextUtils.isEmpty(phone) -> SnackBarUtils.show(root, "Please Enter Mobile")
            !M.isEmailValid(email) -> SnackBarUtils.show(root, "Please Enter valid email")
            TextUtils.isEmpty(address) -> SnackBarUtils.show(root, "Please Enter Address")
            model == null && TextUtils.isEmpty(password) -> SnackBarUtils.show(root, "Please Enter Password")
            else -> {
                val dialog = LPLUtils.showProgress(this)
                // An empty id marks a new manager; in edit mode the model's id is sent.
                disposable.add(APIService.getEmployeeApi()
                    .addManager(SessionPrefs.getInstance().adminId, name, phone, email, address, password, model?.id ?: "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        LPLUtils.hideProgress(dialog)
                        Toast.makeText(this, it?.message, Toast.LENGTH_SHORT).show()
                        // The screen closes only when success equals "1" ignoring case; the
                        // message is shown either way.
                        if ("1".equals(it?.success, true)) finish()
                    }, {
                        LPLUtils.hideProgress(dialog)
                        Log.e(TAG, "addManager", it)
                        // An IOException shows the no-internet text; other errors show their own
                        // message.
                        if (it is IOException) {
                            SnackBarUtils.show(root, R.string.no_internet)
                        } else {
                            SnackBarUtils.show(root, it.localizedMessage)
                        }
                    }))
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Clearing disposes of a request still running, so its callbacks do not touch the finished
     * screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposable.clear()
    }
}
