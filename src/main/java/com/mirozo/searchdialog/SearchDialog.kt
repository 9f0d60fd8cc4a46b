/*
 * Each showDialog call inflates a fresh view and builds a new AlertDialog and DialogAdapter over
 * the same items list. Nothing is kept between calls.
 */
package com.mirozo.searchdialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A dialog that lists items under a title with a search box above them; typing filters the list
 * (case-insensitive, on toString()), and tapping an item closes the dialog and hands the item to
 * info, when given, and then to onItemSelected.
 */
class SearchDialog<T : SearchableModel>(
    private val context: Context,
    private val items: ArrayList<T>,
    private val title: String,
    private val info: ((T) -> Unit)? = null,
    private val onItemSelected: (T) -> Unit = {}
) {

    fun showDialog() {
        // No parent is given because AlertDialog supplies the container through setView.
        val view = LayoutInflater.from(context).inflate(R.layout.search_dialog_view, null)
        val dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setView(view)
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        val adapter = DialogAdapter(context, items) { item ->
            dialog.dismiss()
            info?.invoke(item)
            onItemSelected(item)
        }
        val list = view.findViewById<RecyclerView>(R.id.search_dialog_list)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        view.findViewById<EditText>(R.id.search_dialog_query).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Every edit passes the whole current text, not just the change, to the adapter's
                // filter.
                adapter.filter.filter(s)
            }
        })
        // show comes last, after the list and the search box are wired.
        dialog.show()
    }
}
