package cylanor.chase.employee.utils

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The listener is never removed, so action runs after every layout change for the view's lifetime.
 */
inline fun View.doOnEachNextLayout(crossinline action: (view: View) -> Unit){
    addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
        action(view)
    }
}

/**
 * Keeps the header of the rows at the top of the list drawn over them while they scroll; the
 * next header pushes it up when it arrives. isHeader tells which adapter positions are headers.
 */
class HeaderItemDecoration(
    parent: RecyclerView,
    private val isHeader: (itemPosition: Int) -> Boolean
) : RecyclerView.ItemDecoration() {

    /** Adapter position and view holder of the header drawn now. */
    private var currentHeader: Pair<Int, RecyclerView.ViewHolder>? = null

    init {
        // A new layout may mean new data: the header is built again on the next draw.
        parent.doOnEachNextLayout { currentHeader = null }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val topChild = parent.getChildAt(0) ?: return
        val topPosition = parent.getChildAdapterPosition(topChild)
        if (topPosition == RecyclerView.NO_POSITION) return
        val header = headerViewFor(topPosition, parent) ?: return
        val contactPoint = header.bottom + parent.paddingTop
        val childInContact = childAt(parent, contactPoint)
        val contactPosition = childInContact?.let { parent.getChildAdapterPosition(it) } ?: RecyclerView.NO_POSITION
        if (childInContact != null && contactPosition != RecyclerView.NO_POSITION && isHeader(contactPosition)) {
            // The next header pushes the pinned one up.
            drawHeader(c, header, childInContact.top - header.height.toFloat())
        } else {
            drawHeader(c, header, parent.paddingTop.toFloat())
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun headerViewFor(itemPosition: Int, parent: RecyclerView): View? {
        val adapter = parent.adapter as? RecyclerView.Adapter<RecyclerView.ViewHolder> ?: return null
        val headerPosition = (itemPosition downTo 0).firstOrNull { isHeader(it) } ?: return null
        val headerType = adapter.getItemViewType(headerPosition)
        currentHeader?.let {
            if (it.first == headerPosition && it.second.itemViewType == headerType) return it.second.itemView
        }
        val holder = adapter.createViewHolder(parent, headerType)
        adapter.onBindViewHolder(holder, headerPosition)
        layoutHeader(parent, holder.itemView)
        currentHeader = headerPosition to holder
        return holder.itemView
    }

    private fun drawHeader(c: Canvas, header: View, top: Float) {
        c.save()
        c.translate(0f, top)
        header.draw(c)
        c.restore()
    }

    private fun childAt(parent: RecyclerView, y: Int): View? {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (child.bottom > y && child.top <= y) return child
        }
        return null
    }

    /**
     * Measures and lays out the header with the list's width, since it is never attached.
     */
    private fun layoutHeader(parent: ViewGroup, view: View) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        val childWidth = ViewGroup.getChildMeasureSpec(
            widthSpec, parent.paddingLeft + parent.paddingRight, view.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT
        )
        val childHeight = ViewGroup.getChildMeasureSpec(
            heightSpec, parent.paddingTop + parent.paddingBottom, view.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
        )
        view.measure(childWidth, childHeight)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
}
