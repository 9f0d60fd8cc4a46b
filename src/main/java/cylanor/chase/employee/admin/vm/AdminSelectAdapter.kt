/*
 * Fills a list or grid with AdminSelectModel items, each row showing the item's text and icon.
 * getView inflates view_dashboard_adapter only when no recycled view is passed in, keeps the two
 * child views in a ViewHolder stored as the view's tag, and rebinds text and icon on every call.
 * After binding, it hands both views and the session's hasEmployee flag to M.setButtonState, so
 * every row reflects the same session flag.
 */
package cylanor.chase.employee.admin.vm

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import cylanor.chase.employee.R
import cylanor.chase.employee.models.AdminSelectModel
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs

class AdminSelectAdapter(private val context: Context, private val arrayList: ArrayList<AdminSelectModel>) :
    BaseAdapter() {

    override fun getCount(): Int {
        return arrayList.size
    }

    override fun getItem(position: Int): Any {
        return arrayList[position]
    }

    /**
     * Uses the model's own id, so a row's id stays the same when its position changes.
     */
    override fun getItemId(position: Int): Long {
        return arrayList[position].id
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var convertView = convertView
        val imageView: ImageView?
        var holder: AdminSelectAdapter.ViewHolder
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.view_dashboard_adapter, parent, false)
            holder = AdminSelectAdapter.ViewHolder()
            holder.textView = convertView!!.findViewById<TextView>(R.id.imgaeText)
            holder.imageView = convertView.findViewById<ImageView>(R.id.full_image_view)
            convertView.tag = holder
        }
        // Read back from the tag whether the view was just inflated or recycled. Recycled views
        // come from this adapter, so the tag is a ViewHolder.
        holder = convertView?.tag as AdminSelectAdapter.ViewHolder
        holder.textView?.setText(arrayList[position].text)
        holder.imageView?.setImageResource(arrayList[position].icon)
        imageView = holder.imageView
        // The state update runs only when both child views were found in the layout.
        if (imageView != null) {
            val textView = holder.textView
            if (textView != null) {
                M.setButtonState(context, imageView, textView, SessionPrefs.getInstance().hasEmployee())
            }
        }
        return convertView
    }

    class ViewHolder {
        var imageView: ImageView? = null
        var textView: TextView? = null
    }
}
