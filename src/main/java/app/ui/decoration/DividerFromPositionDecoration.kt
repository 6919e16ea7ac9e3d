/*
 * Draws a divider drawable under each attached RecyclerView child from startIndex onward, spanning
 * the parent's width inside its padding. The class overrides only onDraw, so item offsets still
 * come from DividerItemDecoration with HORIZONTAL orientation. Indices count the child views
 * currently attached, not adapter positions, so after scrolling startIndex 1 skips whichever item
 * is shown first.
 */
package app.ui.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/**
 * We Divide RecyclerView items with divider from a startIndex
 * until the last index
 */
class DividerFromPositionDecoration(private val context: Context, private val mDivider: Drawable, private val startIndex: Int) : DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL) {

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        val childCount = parent.childCount
        // When startIndex is at or past childCount the range is empty and nothing is drawn.
        for (i in startIndex..childCount - 1) {
            val child = parent.getChildAt(i)

            val params = child.getLayoutParams() as RecyclerView.LayoutParams

            // The divider starts below the child's bottom margin and is as tall as the drawable; a
            // child bottom of 300, margin 8 and drawable height 2 give bounds from 308 to 310.
            val top = child.bottom + params.bottomMargin
            val bottom = top + mDivider.intrinsicHeight

            mDivider.setBounds(left, top, right, bottom)
            mDivider.draw(canvas)
        }

        canvas.save()
        canvas.restore()
    }
}
