/*
 * Shows a web page in a WebView under an action bar with an up button. The address comes from the
 * "url" extra that start puts, and a fixed default page is used when it is absent.
 */
package cylanor.chase.employee.admin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity

import cylanor.chase.employee.R

class TermsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent?.getStringExtra("url")
        setContentView(R.layout.activity_terms)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A missing extra, or start called with null, loads the default page.
        findViewById<WebView>(R.id.web_view)
            .loadUrl(url ?: "https://portal.example/index.php/users/terms_conditions")

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            // Returning true marks the up button as handled; other items go to super.
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        fun start(context: Context, url: String?) {
            context.startActivity(Intent(context, TermsActivity::class.java).apply {
                putExtra("url", url)
            })
        }
    }
}
