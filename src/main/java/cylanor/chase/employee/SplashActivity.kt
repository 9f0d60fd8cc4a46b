/*
 * Launch screen that waits one second and then decides where the user goes. If PreferenceUtils
 * reports a new user, it opens AppIntroActivity. Otherwise it applies the same SessionPrefs role
 * routing as the intro and finishes itself.
 */
package cylanor.chase.employee

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import cylanor.chase.employee.activities.EmpDashboardActivity
import cylanor.chase.employee.activities.SelectUserActivity
import cylanor.chase.employee.admin.AdminDashboardActivity
import cylanor.chase.employee.admin.LoginActivity
import cylanor.chase.employee.manager.ManagerDBActivity
import cylanor.chase.employee.utils.PreferenceUtils
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.getBool

class SplashActivity : AppCompatActivity() {

    companion object {
        fun start(context: Context) {
            Intent(context, SplashActivity::class.java).apply {
                // Combined with NEW_TASK, CLEAR_TASK removes any activities already in the task,
                // so the splash screen restarts the navigation from a fresh root.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        showSplash()
    }

    private fun showSplash() {
        // The no-argument Handler binds to the looper of the current thread, which is the main
        // thread here. The runnable fires after 1000 ms even if the activity has already been
        // closed.
        Handler().postDelayed({
            if (PreferenceUtils.getInstance().isNewUser()) {
                AppIntroActivity.start(this)
                finish()
            } else {
                handleUser()
            }
        }, 1000)
    }

    /**
     * Same role order and fallback as in AppIntroActivity. Here a single finish() after the chain
     * covers every branch.
     */
    private fun handleUser() {
        if (SessionPrefs.getInstance().isAdmin() && SessionPrefs.getInstance().sessionExists()) {
            AdminDashboardActivity.start(this)
        } else if (SessionPrefs.getInstance().isSubAdmin() && SessionPrefs.getInstance()
                .sessionExists()
        ) {
            AdminDashboardActivity.start(this)
        } else if (SessionPrefs.getInstance().isEmployee() && SessionPrefs.getInstance()
                .sessionExists()
        ) {
            EmpDashboardActivity.start(this)
        } else if (SessionPrefs.getInstance().isManager() && SessionPrefs.getInstance()
                .sessionExists()
        ) {
            ManagerDBActivity.start(this)
        } else {
            if (getBool(R.bool.is_only_sub_admin)) LoginActivity.start(this)
            else SelectUserActivity.start(this)
        }
        finish()
    }
}
