/*
 * Makes a span of text clickable, so that tapping it opens the terms screen through
 * TermsActivity.start.
 */
package cylanor.chase.employee.utils

import android.content.Context
import android.text.style.ClickableSpan
import android.view.View

import cylanor.chase.employee.admin.TermsActivity

class TermsClickableSpan(private val context: Context) : ClickableSpan() {
    override fun onClick(view: View) {
        TermsActivity.start(context, null)
    }
}
