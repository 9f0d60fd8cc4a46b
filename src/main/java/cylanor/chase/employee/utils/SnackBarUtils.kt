/*
 * Shows Material snackbars anchored to a view, through overloads that take the message and the
 * action label either as text or as string resource ids. Overloads with an action use indefinite
 * duration, dismiss the bar when the action is tapped, and colour the action with
 * R.color.start_color resolved from the application context. Overloads without an action show
 * briefly. The maxLines overloads also look up the snackbar's message view and set its line limit.
 */
package cylanor.chase.employee.utils

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import cylanor.chase.employee.App
import cylanor.chase.employee.R

object SnackBarUtils {

    fun show(view: View, msg: String, actionTitle: String) {
        val snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_INDEFINITE)
        // Dismissing from the action is needed because LENGTH_INDEFINITE never times out on its
        // own.
        snackbar.setAction(actionTitle) { snackbar.dismiss() }
        snackbar.setActionTextColor(ContextCompat.getColor(App.instance, R.color.start_color))
        snackbar.show()
    }

    fun show(view: View, msg: String?) {
        // A null message shows as an empty snackbar instead of being passed on as null.
        val snackbar = Snackbar.make(view, msg ?: "", Snackbar.LENGTH_SHORT)
        snackbar.show()
    }

    /**
     * Here msg is a string resource id that Snackbar.make resolves, so an Int that is not a valid
     * resource id fails at that call.
     */
    fun show(view: View, msg: Int) {
        val snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_SHORT)
        snackbar.show()
    }

    fun show(view: View, msg: Int, actionTitle: Int) {
        val snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction(actionTitle) { snackbar.dismiss() }
        snackbar.setActionTextColor(ContextCompat.getColor(App.instance, R.color.start_color))
        snackbar.show()
    }

    fun show(view: View, msg: Int, actionTitle: String) {
        val snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction(actionTitle) { snackbar.dismiss() }
        snackbar.setActionTextColor(ContextCompat.getColor(App.instance, R.color.start_color))
        snackbar.show()
    }

    fun show(view: View, msg: String, actionTitle: String, maxLines: Int) {
        val snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction(actionTitle) { snackbar.dismiss() }
        val snackbarView = snackbar.view
        // Snackbar has no setter for the number of message lines, so the limit is set on the inner
        // view found by the Material library's snackbar_text id. The cast assumes that view is a
        // TextView.
        val textView = snackbarView.findViewById<View>(R.id.snackbar_text) as TextView
        snackbar.setActionTextColor(ContextCompat.getColor(App.instance, R.color.start_color))
        textView.maxLines = maxLines
        snackbar.show()
    }

    fun show(view: View, msg: String, maxLines: Int) {
        val snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_INDEFINITE)
        // The label is the literal OK rather than a string resource, so it is not localized like
        // the labels passed in by id.
        snackbar.setAction("OK") { snackbar.dismiss() }
        val snackbarView = snackbar.view
        val textView = snackbarView.findViewById<View>(R.id.snackbar_text) as TextView
        snackbar.setActionTextColor(ContextCompat.getColor(App.instance, R.color.start_color))
        textView.maxLines = maxLines
        snackbar.show()
    }

    fun show(view: View, msg: String, actionTitle: Int, maxLines: Int) {
        val snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction(actionTitle) { snackbar.dismiss() }
        val snackbarView = snackbar.view
        val textView = snackbarView.findViewById<View>(R.id.snackbar_text) as TextView
        snackbar.setActionTextColor(ContextCompat.getColor(App.instance, R.color.start_color))
        textView.maxLines = maxLines
        snackbar.show()
    }

    fun show(view: View, msg: Int, actionTitle: Int, maxLines: Int) {
        val snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction(actionTitle) { snackbar.dismiss() }
        val snackbarView = snackbar.view
        val textView = snackbarView.findViewById<View>(R.id.snackbar_text) as TextView
        snackbar.setActionTextColor(ContextCompat.getColor(App.instance, R.color.start_color))
        textView.maxLines = maxLines
        snackbar.show()
    }

    fun show(view: View, msg: Int, actionTitle: String, maxLines: Int) {
        val snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction(actionTitle) { snackbar.dismiss() }
        val snackbarView = snackbar.view
        val textView = snackbarView.findViewById<View>(R.id.snackbar_text) as TextView
        snackbar.setActionTextColor(ContextCompat.getColor(App.instance, R.color.start_color))
        textView.maxLines = maxLines
        snackbar.show()
    }
}
