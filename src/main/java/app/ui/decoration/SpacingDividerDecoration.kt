/*
 * Gives every RecyclerView item fixed spacing on all four sides and draws a divider drawable under
 * each attached child from startIndex onward. The divider spans the parent's width inside its
 * padding. getItemOffsets replaces the parent's offsets instead of adding to them, so the spacing
 * applies to all items, including those before startIndex. The divider is drawn just past the
 * child's bottom margin, which puts it at the start of the bottomSpacing gap. Indices count the
 * child views currently attached, not adapter positions.
 */
package app.ui.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/**
 * We Divide RecyclerView items with divider from a startIndex
 * until the last index, and apply the given spacing around every item
 */
class SpacingDividerDecoration(context: Context,
        private val mDivider: Drawable,
        private val startIndex: Int, private val topSpacing: Int, private val bottomSpacing: Int,
        private val leftSpacing: Int, private val rightSpacing: Int)
    : DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL) {

    /**
     * Every item gets the same insets, so a top of 8 and a bottom of 16 leave 24 between vertical
     * neighbours. A 2-high divider then fills the first 2 of the 16.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.top = topSpacing
        outRect.bottom = bottomSpacing
        outRect.left = leftSpacing
        outRect.right = rightSpacing
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        val childCount = parent.childCount
        // As in DividerFromPositionDecoration, a startIndex at or past childCount draws nothing.
        for (i in startIndex..childCount - 1) {
            val child = parent.getChildAt(i)

            val params = child.getLayoutParams() as RecyclerView.LayoutParams

            val top = child.bottom + params.bottomMargin
            val bottom = top + mDivider.intrinsicHeight

            mDivider.setBounds(left, top, right, bottom)
            mDivider.draw(canvas)
        }

        canvas.save()
        canvas.restore()
    }
}
