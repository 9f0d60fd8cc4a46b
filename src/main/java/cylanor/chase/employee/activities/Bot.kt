/*
 * Shows only the activity_bot layout; start launches it from any Context with a plain intent that
 * carries no extras.
 */
package cylanor.chase.employee.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import cylanor.chase.employee.R

class Bot : AppCompatActivity() {
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, Bot::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bot)
    }
}
