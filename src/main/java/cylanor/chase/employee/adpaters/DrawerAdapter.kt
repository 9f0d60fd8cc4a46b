/*
 * Fills a list with two kinds of rows built from Model entries: a plain text header for entries
 * whose icon is 0, and an icon with text for every other entry. getItemViewType makes that split,
 * and getViewTypeCount declares the two types so the list recycles each kind of view separately.
 * getView relies on that separation: it reuses a convertView, reads its tag, and casts it to the
 * holder of the matching type.
 */
package cylanor.chase.employee.adpaters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cylanor.chase.employee.R

class DrawerAdapter(internal val context: Context?, internal val listOfItems: ArrayList<Model>) : BaseAdapter() {

    override fun getItemId(position: Int): Long {
        return listOfItems[position].id.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view: View? = convertView

        // The type decides the layout and the holder class. A convertView handed in for this
        // position always comes from the same type, so the tag cast below matches.
        val type = this.getItemViewType(position)

        when (type) {
            0 -> {

                if (view == null) {
                    // type 0 => header view
                    view = LayoutInflater.from(parent?.context).inflate(R.layout.adapter_item_type_sidebar_header, parent, false)
                    val viewHolder = HeaderViewHolder()

                    // The root of the header layout must itself be a TextView, or this cast
                    // throws.
                    viewHolder.textView = view as TextView
                    view.tag = viewHolder
                }
                // The tag is read back for both fresh and recycled views, so the text is set the
                // same way in either case.
                val viewHolder = if (view!= null) view.tag as HeaderViewHolder? else null
                viewHolder?.textView?.text = listOfItems[position].name
            }
            else -> {

                if (view == null) {
                    view = LayoutInflater.from(parent?.context).inflate(R.layout.adapter_item_drawer, parent, false)
                    val viewHolder = ViewHolder().apply {
                        imageView = view?.findViewById(R.id.imageAdapterItem)
                        textView = view?.findViewById(R.id.textAdapterItem)
                        linearLayout = view?.findViewById(R.id.layoutAdapterItem)
                    }
                    view?.tag = viewHolder
                }

                // The cast holds because views of type 1 only ever carry a ViewHolder tag.
                val viewHolder: ViewHolder? = view?.tag as ViewHolder?
                viewHolder?.textView?.text = listOfItems[position].name
                viewHolder?.imageView?.setImageResource(listOfItems[position].icon)
            }
        }
        return view!!
    }

    /**
     * An icon of 0 turns an entry into a header row. id is reported as the item id.
     */
    data class Model(
        internal var id: Int,
        internal var name: String,
        internal var icon: Int
    )

    inner class HeaderViewHolder {
        var textView: TextView? = null
    }

    inner class ViewHolder {
        var textView: TextView? = null
        var imageView: ImageView? = null
        var linearLayout: LinearLayout? = null
    }

    /**
     * This must equal the number of distinct values getItemViewType returns, 0 and 1, or recycling
     * could hand getView a view of the other kind.
     */
    override fun getViewTypeCount(): Int {
        return 2
    }

    /**
     * For example, Model(5, "Settings", 0) gives type 0, a header, while an entry with a nonzero
     * icon resource gives type 1.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position) as Model
        return if (item.icon == 0) 0  else 1
    }

    override fun getItem(i: Int): Any {
        return listOfItems[i]
    }

    override fun getCount(): Int {
        return listOfItems.size
    }
}
