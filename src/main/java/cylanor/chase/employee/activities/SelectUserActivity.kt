/*
 * Start screen where the user picks a login route. The admin button stores the user type
 * "employee" and opens the admin login. The employee button first shows a background-location
 * notice dialog. One of the dialog's callbacks requests fine location through RxPermissions and
 * then calls gotoEmployee; the other calls gotoEmployee directly. The permission subscription is
 * held in a CompositeDisposable that onDestroy clears.
 */
package cylanor.chase.employee.activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.CompositeDisposable
import cylanor.chase.employee.BuildConfig
import cylanor.chase.employee.R
import cylanor.chase.employee.dialogs.BackgroundLocationNoticeDialog
import cylanor.chase.employee.utils.SessionPrefs

class SelectUserActivity : BaseActivity() {

    /**
     * Set in onCreate before any click listener is attached, so every listener sees an initialised
     * instance.
     */
    private lateinit var rxPermissions: RxPermissions

    /**
     * Collects the permission-request subscription so it can be disposed when the activity is
     * destroyed.
     */
    private val disposable = CompositeDisposable()

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, SelectUserActivity::class.java)
            context.startActivity(intent)
        }

        fun startToClearPrefAndLogin(context: Context, autologin: Int?) {
            val intent = Intent(context, SelectUserActivity::class.java)
            context.startActivity(intent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.new_start_screen)
        rxPermissions = RxPermissions(this)
        findViewById<View>(R.id.admin).setOnClickListener {
            // The admin route stores "employee" here, while the employee route stores "user" in
            // gotoEmployee.
            SessionPrefs.getInstance().userType = "employee"
            cylanor.chase.employee.admin.LoginActivity.start(this)
        }
        findViewById<View>(R.id.employee).setOnClickListener {
            // The first lambda passed to the dialog requests the permission. The trailing lambda
            // skips the request and goes straight to the employee login.
            val dialog = BackgroundLocationNoticeDialog(
                {
                    val disp = rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe({ granted: Boolean ->
                            if (!granted) {
                                Toast.makeText(
                                    this,
                                    "You have denied Location permissions.",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            // This runs whether or not the permission was granted. A denial only
                            // adds a short toast before continuing to the employee login.
                            gotoEmployee()
                        }) {
                        }
                    disposable.add(disp)
                }) { gotoEmployee() }
            dialog.show(supportFragmentManager, "BackgroundLocationNoticeDialog")
        }
        // The manager button is visible only when the build's application id equals this value.
        // Its click listener below is attached in both cases.
        if (BuildConfig.APPLICATION_ID == "cylanor.my.hellochandigarh.tracker") {
            findViewById<View>(R.id.manager).visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.manager).visibility = View.GONE
        }
        findViewById<View>(R.id.manager).setOnClickListener { LoginActivity.manager(this) }
    }

    override fun onDestroy() {
        // Disposing before super tears down the activity stops a pending permission result from
        // calling gotoEmployee afterwards.
        disposable.clear()
        super.onDestroy()
    }

    /**
     * Both dialog outcomes end here, so the "user" type is stored before the employee
     * LoginActivity starts.
     */
    fun gotoEmployee() {
        SessionPrefs.getInstance().userType = "user"
        LoginActivity.start(this)
    }
}
