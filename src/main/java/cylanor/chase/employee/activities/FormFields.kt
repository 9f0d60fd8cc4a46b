/*
 * Everything here works off view tags. value and fill find a TextView whose tag equals a backend
 * key, so a field missing from the layout reads as "" and is skipped when filling, and lock walks
 * the view tree recursively. The two pickers show each item's toString and return items from the
 * list they were given.
 */
package cylanor.chase.employee.activities

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson

/**
 * Shared by the report forms (DSR, BP registration, medical sale): their text fields carry the
 * backend field name as android:tag, and the pickers are plain list dialogs.
 */
internal object FormFields {

    /** The trimmed text of the field tagged key, or "" when there is none. */
    fun value(root: View, key: String): String =
        (root.findViewWithTag<View>(key) as? TextView)?.text?.toString()?.trim() ?: ""

    /** Puts each value of the model's JSON form (its serialized names) into the field with that tag. */
    fun fill(root: View, model: Any?) {
        if (model == null) return
        // Only JSON primitives are written, and a number becomes its text, so 5 becomes "5".
        // Nested objects and arrays are skipped. Null fields are absent from the tree under Gson's
        // defaults, so a null leaves the field's text as it was.
        for ((key, value) in Gson().toJsonTree(model).asJsonObject.entrySet()) {
            if (value.isJsonPrimitive) (root.findViewWithTag<View>(key) as? TextView)?.text = value.asString
        }
    }

    /** Turns every text field under root read-only. */
    fun lock(root: View) {
        // Spinners, buttons and radio buttons stay enabled, so callers disable those themselves.
        if (root is EditText) root.isEnabled = false
        if (root is ViewGroup) for (i in 0 until root.childCount) lock(root.getChildAt(i))
    }

    /** A list dialog; the picked item goes to onPick. */
    fun <T> pickOne(context: Context, title: String, items: List<T>, onPick: (T) -> Unit) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setItems(items.map { it.toString() }.toTypedArray()) { _, which -> onPick(items[which]) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** A multi-choice dialog; items whose key is in chosen start ticked, and OK hands the ticked items to onDone. */
    fun <T> pickMany(context: Context, title: String, items: List<T>, chosen: List<T>, key: (T) -> String?, onDone: (ArrayList<T>) -> Unit) {
        // Matching is by key, so a different instance with the same id still starts ticked. Two
        // null keys also count as a match.
        val checked = BooleanArray(items.size) { i -> chosen.any { key(it) == key(items[i]) } }
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMultiChoiceItems(items.map { it.toString() }.toTypedArray(), checked) { _, which, isChecked -> checked[which] = isChecked }
            .setPositiveButton(android.R.string.ok) { _, _ -> onDone(ArrayList(items.filterIndexed { i, _ -> checked[i] })) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
