/*
 * Shows a list of DashboardModel tiles, each with a text, an icon, an optional count badge and,
 * for some ids, a blink. getView inflates a cell once and keeps its child views in a ViewHolder
 * stored in the view's tag. Because cells are reused, every bind first puts the animation,
 * background and text colour back to the values captured at inflation. Only then does it apply the
 * rules chosen by id and by the session. blinkView depends on this order, because the reset would
 * otherwise undo its colours.
 */
package cylanor.chase.employee.adpaters

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import cylanor.chase.employee.R
import cylanor.chase.employee.utils.M
import cylanor.chase.employee.utils.SessionPrefs
import cylanor.chase.employee.utils.setColor

/**
 * Positions map straight onto arrayList. getItemId uses the model id, and that same id picks the
 * special rules for tiles 12, 13 and 24 in getView.
 */
class DashboardAdapter(private val context: Context, val arrayList: ArrayList<DashboardModel>) : BaseAdapter() {

    override fun getCount(): Int {
        return arrayList.size
    }

    override fun getItem(i: Int): Any {
        return arrayList[i]
    }

    override fun getItemId(i: Int): Long {
        // The item id is the model's id, not its position, so two models with the same id report
        // the same item id.
        return arrayList[i].id.toLong()
    }

    /**
     * Views are reused, so the blink background, text colour and animation are reset here to the
     * values the view was inflated with before each bind.
     */
    override fun getView(i: Int, view: View?, viewGroup: ViewGroup): View? {
        var view = view
        val holder: ViewHolder
        // A new view is inflated only when the list has none to recycle. Its untouched look is
        // captured here, before any blink can change it.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.view_dashboard_adapter, viewGroup, false)

            holder = ViewHolder().apply {
                textView = view?.findViewById(R.id.imgaeText)
                imageView = view?.findViewById(R.id.full_image_view)
                notificationBg = view?.findViewById(R.id.notificationBg)
                linearLayout = view?.findViewById(R.id.linearLayout)
                counterBadge = view?.findViewById(R.id.counterBadge)
                // These defaults are read once per inflated view and later used to undo
                // blinkView's background and text colour on a recycled cell.
                defaultTextColors = textView?.textColors
                defaultBackground = linearLayout?.background
            }

            view!!.tag = holder

        } else {
            holder = view.tag as ViewHolder
        }
        holder.textView?.text = arrayList[i].text
        holder.imageView?.setImageResource(arrayList[i].icon)
        // The blink animation is stopped first. Otherwise a recycled cell that last showed a
        // blinking tile would keep blinking under a tile that should not.
        holder.linearLayout?.clearAnimation()
        holder.linearLayout?.background = holder.defaultBackground
        holder.defaultTextColors?.let { holder.textView?.setTextColor(it) }

        // When the session does not report an employee, this whole branch is skipped and the
        // visibility of notificationBg is left as it was.
        if (SessionPrefs.getInstance().isEmployee()) {
            if (arrayList[i].id == 12) {
                holder.notificationBg?.visibility = View.INVISIBLE
                if (SessionPrefs.getInstance().getNotifyAndBlink())
                    blinkView(holder)

            } else if (arrayList[i].id == 24) {
                if (SessionPrefs.getInstance().getNotifyAndBlinkChat())
                    blinkView(holder)
            } else
                holder.notificationBg?.visibility = View.INVISIBLE
        }

        if (arrayList[i].id == 13) {
            holder.imageView?.setColor(R.color.btn_green)
        } else {
            holder.imageView?.setColor(R.color.material_grey)
        }

        // Counter Badge:

        if (arrayList[i].count > 0) {
            holder.counterBadge?.visibility = View.VISIBLE
            holder.counterBadge?.text = arrayList[i].count.toString()
        } else {
            holder.counterBadge?.visibility = View.INVISIBLE
        }

        // Greying is applied only to tile 24, both ways. Other tiles need no clearing: setColor
        // above has already replaced any colour filter a recycled view carried.
        if (arrayList[i].id == 24) {
            if (arrayList[i].isDisable)
                holder.imageView?.let { M.makeImageGrey(it, true) }
            else
                holder.imageView?.let { M.makeImageGrey(it, false) }
        }
        return view
    }

    /**
     * Paints the cell in the primary colour with white text and starts the blink animation. It
     * must be called after the reset in getView, or the reset would wipe these changes.
     */
    private fun blinkView(viewHolder: ViewHolder) {
        viewHolder.linearLayout?.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
        viewHolder.textView?.setTextColor(ContextCompat.getColor(context, R.color.white))
        val anim = AnimationUtils.loadAnimation(context, R.anim.anim_blink)
        viewHolder.linearLayout?.startAnimation(anim)
    }

    /**
     * One holder is created per inflated view and travels with it through its tag, so findViewById
     * runs only at inflation.
     */
    inner class ViewHolder {
        var textView: TextView? = null
        var imageView: ImageView? = null
        var notificationBg: View? = null
        var linearLayout: LinearLayout? = null
        var counterBadge: TextView? = null
        var defaultTextColors: ColorStateList? = null
        var defaultBackground: Drawable? = null
    }

    /**
     * The id sets both the item id and the tile rules. isDisable is only read for tile 24, and
     * count drives the badge.
     */
    class DashboardModel(internal var id: Int, internal var icon: Int, internal var text: String,
                         val isDisable:Boolean = false, var count:Int = 0)
}
