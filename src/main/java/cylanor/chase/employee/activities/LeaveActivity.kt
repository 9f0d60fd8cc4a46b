/*
 * Shows one leave record for adding, updating or viewing, and picks the screen title from three
 * things: whether a LeaveModel was passed, the launch action, and whether the session user is an
 * employee. The form itself is driven by LeaveVM, which is bound into the layout. This activity
 * gives it the model, action and spinner, and adds attachment ids to it as uploads finish. Upload
 * subscriptions are collected in one CompositeDisposable that is cleared before LeaveVM.onDestroy
 * runs. Leaving always returns RESULT_OK with the list position passed in and the view model's
 * status.
 */
package cylanor.chase.employee.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import com.fenvezo.core.utils.LPLUtils
import io.reactivex.disposables.CompositeDisposable
import cylanor.chase.employee.R
import cylanor.chase.employee.databinding.ActivityLeaveBinding
import cylanor.chase.employee.models.LeaveModel
import cylanor.chase.employee.providers.ApiProvider
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.vmClasses.LeaveVM

class LeaveActivity : BaseActivity() {
    private lateinit var leaveBinding: ActivityLeaveBinding
    internal var leaveModel: LeaveModel? = null
    internal var leaveVM: LeaveVM? = null
    internal var action: String? = null
    /**
     * List index echoed back to the caller on exit; none of the companion starters put it, so when
     * launched through them it stays -1.
     */
    private var position = -1
    private val disposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        leaveBinding = DataBindingUtil.setContentView(this, R.layout.activity_leave)
        leaveModel = intent.getParcelableExtra("leaves")
        action = intent.action
        position = intent.getIntExtra("position", -1)
        leaveVM = LeaveVM(this, leaveBinding.root, leaveModel, leaveBinding.spinner, action)
        leaveBinding.vm = leaveVM
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // With a model and an employee session, the title is set only for the update action;
        // startFromAdapter sends no action, so that path keeps the activity's default title.
        if (leaveModel != null) {
            if (SessionPrefs.getInstance().isEmployee) {
                if (ACTION_UPDATE.equals(action, ignoreCase = true)) {
                    title = "Update Leave"
                }
            } else {
                title = "View Leave"
            }
        } else {
            title = "Add Leave"
        }

        leaveBinding.attachmentWidget.setOnAddImage {
            val dialog = LPLUtils.showProgress(this@LeaveActivity)
            // Each finished upload that yields a non-empty id adds it to the view model's
            // attachment ids; the progress dialog is hidden either way.
            val disposable = ApiProvider.uploadAttachment(it, "leave_attachments") {
                if (!TextUtils.isEmpty(it)) {
                    leaveVM?.attachmentIds?.add(it!!)
                }
                LPLUtils.hideProgress(dialog)
            }
            if (disposable != null)
                this.disposable.add(disposable)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every activity result to the attachment widget together with its tag.
        leaveBinding.attachmentWidget.onActivityResult(requestCode, resultCode, data, "attachmentWidget")
    }

    override fun onDestroy() {
        disposable.clear()
        leaveVM?.onDestroy()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            onBackPressed()
        }
        return true
    }

    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("position", position)
        intent.putExtra("status", leaveVM?.mStatus)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    companion object {
        const val ACTION_UPDATE = "cylanor.my.employee.tracker.activities.LeaveActivity.updateLeave"

        fun start(context: Context) {
            val intent = Intent(context, LeaveActivity::class.java)
            context.startActivity(intent)
        }

        fun startToUpdate(context: Context, leaveModel: LeaveModel?) {
            val intent = Intent(context, LeaveActivity::class.java)
            intent.putExtra("leaves", leaveModel)
            intent.action = ACTION_UPDATE
            context.startActivity(intent)
        }

        fun startFromAdapter(context: Context, leaveModel: LeaveModel?) {
            val intent = Intent(context, LeaveActivity::class.java)
            intent.putExtra("leaves", leaveModel)
            context.startActivity(intent)
        }
    }
}
