/*
 * Shows the target screen for the employee passed in the launching Intent and adjusts its save
 * control and labels to the signed-in role. start() puts the employee under the "data" extra, and
 * onCreate reads it back before building the TargetAllotedVM that the layout binds to. onCreate
 * creates the view model before any onResume call, and each onResume forwards to it.
 */
package cylanor.chase.employee.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import cylanor.chase.employee.R
import cylanor.chase.employee.databinding.ActivityTargetAllotedBinding
import cylanor.chase.employee.models.admin.EmployeeModel
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.vmClasses.TargetAllotedVM

class TargetAllotedActivity : BaseActivity() {
    internal var employeeModel: EmployeeModel? = null

    private lateinit var targetAllotedBinding: ActivityTargetAllotedBinding
    private lateinit var targetAllotedVM: TargetAllotedVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        targetAllotedBinding = DataBindingUtil.setContentView(this, R.layout.activity_target_alloted)
        // This is null when the screen is started without the "data" extra, and the null is handed
        // to the view model unchanged.
        employeeModel = intent.getParcelableExtra("data")

        targetAllotedVM = TargetAllotedVM(this@TargetAllotedActivity, targetAllotedBinding.root, employeeModel)
        targetAllotedBinding.targetvm = targetAllotedVM

        // The checks run in order. A "user" type (any case) or a sub-admin loses the save button.
        // Only a full admin gets the assignment title, the "Set Target" label and a visible
        // button. If no role matches, the layout defaults stay.
        if ("user".equals(SessionPrefs.getInstance().userType, ignoreCase = true))
            targetAllotedBinding.savetarget.visibility = View.GONE
        else if (SessionPrefs.getInstance().isSubAdmin) {
            targetAllotedBinding.savetarget.visibility = View.GONE
        } else if (SessionPrefs.getInstance().isAdmin) {
            title = "Assign Employee Target"
            targetAllotedBinding.targetAllotted.text = "Set Target"
            targetAllotedBinding.savetarget.visibility = View.VISIBLE
        }

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    override fun onResume() {
        super.onResume()
        targetAllotedVM.onResume()
    }

    /**
     * This returns true for every item, so the event counts as handled even when the id is not the
     * home button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return true
    }

    companion object {
        fun start(context: Context, employeeModel: EmployeeModel?) {
            val intent = Intent(context, TargetAllotedActivity::class.java)
            intent.putExtra("data", employeeModel)
            context.startActivity(intent)
        }
    }
}
