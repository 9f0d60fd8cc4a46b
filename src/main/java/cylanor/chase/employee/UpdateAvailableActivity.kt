/*
 * Full-screen notice asking the user to update the app, with a button that hands off to
 * M.openPlayStore. The version title and description are filled from string resources using fixed
 * literal arguments.
 */
package cylanor.chase.employee

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import cylanor.chase.employee.utils.M

class UpdateAvailableActivity : AppCompatActivity() {

    companion object {
        private const val TAG = "UpdateAvailableActivity"

        /**
         * The cleared task leaves this screen as the only activity, so pressing back exits the app
         * instead of returning to earlier screens.
         */
        fun start(context: Context) {
            val intent = Intent(context, UpdateAvailableActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_available)

        updateUI()
        // Tapping the button leaves this activity open and passes it to M.openPlayStore.
        findViewById<AppCompatButton>(R.id.btnUpdate).setOnClickListener {
            M.openPlayStore(this)
        }
    }

    private fun updateUI() {
        // The format arguments are constants written into the code, so the text does not reflect
        // the installed version.
        findViewById<TextView>(R.id.versionTitle).text =
            getString(R.string.version_title, "1.6")
        findViewById<TextView>(R.id.versionDescription).text =
            getString(R.string.version_description, "22 jan, 2019", "Major")
    }
}
