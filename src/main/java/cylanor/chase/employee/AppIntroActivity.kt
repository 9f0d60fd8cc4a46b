/*
 * Shows a five-slide intro and then routes the user to the screen for their role. Each exit path
 * (skip, done, or a build with a matching application id) calls setNewUser on PreferenceUtils and
 * then handleUser. handleUser checks SessionPrefs to pick a dashboard, or falls back to a login or
 * user-selection screen, and finishes this activity in every branch.
 */
package cylanor.chase.employee

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.github.paolorotolo.appintro.AppIntro2
import com.github.paolorotolo.appintro.AppIntroFragment
import com.github.paolorotolo.appintro.model.SliderPage
import cylanor.chase.employee.activities.EmpDashboardActivity
import cylanor.chase.employee.activities.SelectUserActivity
import cylanor.chase.employee.admin.AdminDashboardActivity
import cylanor.chase.employee.admin.LoginActivity
import cylanor.chase.employee.manager.ManagerDBActivity
import cylanor.chase.employee.utils.PreferenceUtils
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.getBool

class AppIntroActivity : AppIntro2() {

    companion object {
        /**
         * Starts with no extra flags, so this activity goes on top of the caller's task.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, AppIntroActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Slides appear in the order they are added.
        addSlide(
            AppIntroFragment.newInstance(
                createPage(
                    "Daily Status Report", "Helps you to track Employee's daily status of the assigned work.",
                    R.drawable.intro_status,
                    R.color.intro_2
                )
            )
        )
        addSlide(
            AppIntroFragment.newInstance(
                createPage(
                    "Track Employee's Attendance",
                    "Track Employee's attendance with their Check-In and Check-Out (Location and Time).",
                    R.drawable.intro_attandence,
                    R.color.intro_3
                )
            )
        )
        addSlide(
            AppIntroFragment.newInstance(
                createPage(
                    "Daily Tasks & Target", "Helps you to track Employee's daily Tasks and Targets.",
                    R.drawable.intro_tasks,
                    R.color.intro_4
                )
            )
        )
        addSlide(
            AppIntroFragment.newInstance(
                createPage(
                    "Date Wise Appointment Record",
                    "Helps you to track Employee's Daily History that include their Appointments and Attendance.",
                    R.drawable.intro_history,
                    R.color.intro_5
                )
            )
        )
        addSlide(
            AppIntroFragment.newInstance(
                createPage(
                    "Online Leaves/Allowances Record",
                    "Helps to track Leaves, TA/DA of Employee's with bills.",
                    R.drawable.intro_tada,
                    R.color.intro_6
                )
            )
        )

        // A build with this application id skips the intro entirely
        if (BuildConfig.APPLICATION_ID == "com.example.partner.tracker") {
            // This runs inside onCreate, so the activity starts routing before the user can
            // interact with any slide.
            PreferenceUtils.getInstance().setNewUser()
            handleUser()
        }
    }

    /**
     * The color argument is a color resource id that ContextCompat resolves to an ARGB int. The
     * icon argument is a drawable resource id passed through unchanged.
     */
    private fun createPage(
        title: String,
        description: String,
        icon: Int,
        color: Int
    ): SliderPage {
        return SliderPage().apply {
            bgColor = ContextCompat.getColor(this@AppIntroActivity, color)
            this.title = title
            this.description = description
            imageDrawable = icon
        }
    }

    /**
     * Shows a toast, then follows the same path as onDonePressed.
     */
    override fun onSkipPressed(currentFragment: Fragment?) {
        super.onSkipPressed(currentFragment)
        Toast.makeText(this, "You skipped our intro.", Toast.LENGTH_SHORT).show()
        PreferenceUtils.getInstance().setNewUser()
        handleUser()
    }

    override fun onDonePressed(currentFragment: Fragment?) {
        super.onDonePressed(currentFragment)
        PreferenceUtils.getInstance().setNewUser()
        handleUser()
    }

    /**
     * Roles are checked in a fixed order: admin, sub-admin, employee, manager. The first role
     * whose flag is set and whose session exists wins. For example, if isAdmin is false,
     * isSubAdmin is true and sessionExists is true, the user goes to AdminDashboardActivity. If a
     * role flag is true but sessionExists is false, every branch fails and control reaches the
     * fallback.
     */
    private fun handleUser() {
        if (SessionPrefs.getInstance().isAdmin() && SessionPrefs.getInstance().sessionExists()) {
            AdminDashboardActivity.start(this)
            finish()
        } else if (SessionPrefs.getInstance().isSubAdmin() && SessionPrefs.getInstance()
                .sessionExists()
        ) {
            // Sub-admins share the admin dashboard.
            AdminDashboardActivity.start(this)
            finish()
        } else if (SessionPrefs.getInstance().isEmployee() && SessionPrefs.getInstance()
                .sessionExists()
        ) {
            EmpDashboardActivity.start(this)
            finish()
        } else if (SessionPrefs.getInstance().isManager() && SessionPrefs.getInstance()
                .sessionExists()
        ) {
            ManagerDBActivity.start(this)
            finish()
        } else {
            // The boolean resource is_only_sub_admin chooses the fallback. When it is true, the
            // user goes straight to LoginActivity; otherwise they go to SelectUserActivity.
            if (getBool(R.bool.is_only_sub_admin)) LoginActivity.start(this)
            else SelectUserActivity.start(this)
            finish()
        }
    }

}
