/*
 * Shows searchable items in a RecyclerView and narrows the list as the user types, keeping items
 * whose toString contains the query regardless of case. The Filter builds a new list and
 * publishResults swaps it into filteredList. Item count, binding and click handling all read that
 * list, so a position always refers to an item currently on screen.
 */
package com.mirozo.searchdialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvezo.core.adapters.CoreAdapter
import java.util.Locale

class DialogAdapter<T : SearchableModel>(
    context: Context,
    private val items : ArrayList<T>,
    private val onItemSelect : (t : T) -> Unit
) : CoreAdapter<T, DialogAdapter<T>.DialogViewHolder>(context, items),
    Filterable {


    inner class DialogViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                onItemSelect(filteredList[adapterPosition])
            }
        }
    }

    /**
     * Starts as the same list object as items, so everything is shown until a filter result is
     * published.
     */
    private var filteredList = items

    override fun getFilter() = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val query = constraint?.toString()
            val newList =
                if (query.isNullOrEmpty()) items
                else {
                    val filteredList = ArrayList<T>()
                    for (item in items) {
                        if (item.toString().lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault())))
                            filteredList.add(item)
                    }
                    filteredList
                }
            val filterResults = FilterResults()
            filterResults.values = newList
            return filterResults
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            filteredList = results?.values as ArrayList<T>
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = filteredList.size

    override fun onBindViewHolder(holder: DialogViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.text1).text = filteredList[position].toString()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DialogViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.search_items_view, parent, false)
        return DialogViewHolder(view)
    }
}
