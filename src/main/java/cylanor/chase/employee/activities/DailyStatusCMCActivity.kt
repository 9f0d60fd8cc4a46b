/*
 * Inflates activity_daily_status_cmc and does nothing else on create. The companion start method
 * opens a daily status screen from any context, marking the launch as an add request.
 */
package cylanor.chase.employee.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import cylanor.chase.employee.R

class DailyStatusCMCActivity : AppCompatActivity() {

    companion object {
        private const val ACTION_ADD = "add_daily_status"

        fun start(context: Context) {
            // The intent targets DailyStatusActivity.
            val intent = Intent(context, DailyStatusActivity::class.java)

            // The action lets the started activity read this launch as an add request from
            // intent.action.
            intent.action = ACTION_ADD
            context.startActivity(intent)

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_daily_status_cmc)

    }
}
