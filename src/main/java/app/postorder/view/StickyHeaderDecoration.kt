/*
 * Draws section headers over a RecyclerView as an item decoration. getItemOffsets reserves
 * headerOffset pixels above each item that SectionCallback marks as a section start. onDrawOver
 * then paints headers on top of the list for visible children whose title differs from the last
 * drawn one or that start a section. One header view is inflated and measured on the first draw
 * and reused for every header, with its text swapped before each draw. When stickToTop is set, a
 * header whose child has scrolled near the top is clamped to y 0.
 */
package app.postorder.view

import android.graphics.Canvas
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldatec.features.postorder.R

class StickyHeaderDecoration(
    private val headerOffset: Int,
    private val stickToTop: Boolean,
    private val sectionCallback: SectionCallback
) : RecyclerView.ItemDecoration() {

    /**
     * Both fields stay null until the first onDrawOver and are then kept for the life of the
     * decoration.
     */
    private var headerView: View? = null
    private var header: TextView? = null

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        if (headerView == null) {
            headerView = inflateHeader(parent)
            header = headerView?.findViewById<View>(R.id.tv_sticky_header) as TextView
            measureHeader(headerView!!, parent)
        }

        val childCount = parent.childCount
        // Holds the last title drawn in this pass, so later children with the same title are
        // skipped unless the callback marks them as a section start.
        var previousTitle: CharSequence = ""
        for (layoutPos in 0 until childCount) {
            val child = parent.getChildAt(layoutPos)
            val adapterPos = parent.getChildAdapterPosition(child)

            val title = sectionCallback.getSectionTitle(adapterPos)
            // The text is set for every child, including those that get no header, so drawHeader
            // always renders the current child's title.
            header?.text = title
            // Draw a header only where the section title changes or a new section starts
            if (title != null && (previousTitle != title || sectionCallback.isSectionStart(adapterPos))) {
                drawHeader(c, child, headerView!!)
                previousTitle = title
            }
        }
    }

    private fun inflateHeader(recyclerView: RecyclerView): View {
        return LayoutInflater.from(recyclerView.context)
            .inflate(R.layout.sticky_header_order_item, recyclerView, false)
    }

    /**
     * Places the header directly above the child. For example, child.top 40 and header height 30
     * draw it at y 10. With child.top 20, stickToTop clamps it to 0, while the other mode draws at
     * -10, partly off the top.
     */
    private fun drawHeader(c: Canvas, child: View, headerView: View) {
        // save and restore keep this translation from carrying over to the next header or to later
        // canvas drawing.
        c.save()
        if (stickToTop) {
            c.translate(
                0f,
                Math.max(0, child.top - headerView.height).toFloat()
            )
        } else {
            c.translate(0f, (child.top - headerView.height).toFloat())
        }
        headerView.draw(c)
        c.restore()
    }

    /**
     * Width is fixed to the parent's width and height is left unspecified, then both are resolved
     * against the header's layout params. Calling layout at 0,0 gives the detached view bounds, so
     * draw can render it.
     */
    private fun measureHeader(view: View, parent: ViewGroup) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        val childWidth = ViewGroup.getChildMeasureSpec(widthSpec, 0, view.layoutParams.width)
        val childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, view.layoutParams.height)
        view.measure(childWidth, childHeight)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }

    /**
     * Only section-start items get headerOffset top space. Every other item gets none from this
     * decoration.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapterPosition = parent.getChildAdapterPosition(view)
        if (sectionCallback.isSectionStart(adapterPosition)) {
            outRect.top = headerOffset
        }
    }

    /**
     * Positions come from getChildAdapterPosition. A null title from getSectionTitle means no
     * header is drawn for that child.
     */
    interface SectionCallback {
        fun isSectionStart(position: Int): Boolean
        fun getSectionTitle(position: Int): CharSequence?
    }
}
