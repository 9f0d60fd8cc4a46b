/*
 * Stand-in for SpinnerDialog (in.galaxyofandroid spinerdialog), which is not served here: a dialog
 * that lists items by toString() under a title, with a search box that keeps the items containing
 * the typed text (any case); a tap closes it and tells the bound listener. The listener takes the
 * item, or the item and its index in the full list.
 */
package `in`.galaxyofandroid.spinerdialog

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import java.util.Locale

class SpinnerDialog<T>(private val activity: Activity, items: List<T>?, private val title: String) {

    private val items: List<T> = items ?: emptyList()
    private var listener: OnSpinerItemClick<T>? = null

    fun bindOnSpinnerListener(listener: (T) -> Unit) {
        this.listener = OnSpinerItemClick { item, _ -> listener(item) }
    }

    fun bindOnSpinnerListener(listener: OnSpinerItemClick<T>) {
        this.listener = listener
    }

    fun showSpinnerDialog() {
        val pad = (16 * activity.resources.displayMetrics.density).toInt()
        val root = LinearLayout(activity)
        root.orientation = LinearLayout.VERTICAL
        root.setPadding(pad, pad / 2, pad, 0)
        val search = EditText(activity)
        search.hint = "Search"
        search.setSingleLine(true)
        root.addView(search)
        val shown = ArrayList(items)
        val adapter = ArrayAdapter(activity, android.R.layout.simple_list_item_1, ArrayList(shown))
        val list = ListView(activity)
        list.adapter = adapter
        root.addView(list)
        val dialog = AlertDialog.Builder(activity)
            .setTitle(title)
            .setView(root)
            .setNegativeButton("Close", null)
            .create()
        search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val query = s.toString().lowercase(Locale.getDefault())
                shown.clear()
                items.filterTo(shown) { it.toString().lowercase(Locale.getDefault()).contains(query) }
                adapter.clear()
                adapter.addAll(shown)
            }
        })
        list.setOnItemClickListener { _, _, position, _ ->
            val item = shown[position]
            dialog.dismiss()
            listener?.onClick(item, items.indexOf(item))
        }
        dialog.show()
    }
}
