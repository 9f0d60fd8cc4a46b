/*
 * Builds a fresh AlertDialog on each call to show, after the settings block has filled list and
 * onTextRetreive, which the builder then reads.
 */
package cylanor.chase.employee.activities

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * A dialog that lists texts; tapping one hands it to onTextRetreive and closes the dialog.
 */
class StringListDialog(private val context: Context) {
    var list: ArrayList<String> = ArrayList()
    var onTextRetreive: ((String) -> Unit)? = null

    /** Applies the settings (list, onTextRetreive), then shows the dialog. */
    fun show(settings: StringListDialog.() -> Unit) {
        settings()
        AlertDialog.Builder(context)
            .setItems(list.toTypedArray()) { dialog, which ->
                dialog.dismiss()
                // which is the tapped row's index in the array copied from list, so list must keep
                // the same order until the tap.
                onTextRetreive?.invoke(list[which])
            }
            .show()
    }
}
