package app.ui.widgets

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a divider below each row but the last: [firstDivider] below the first (title) row,
 * [divider] below the others. A missing drawable draws nothing in its place.
 */
class DrawableDividerItemDecoration(
    private val firstDivider: Drawable?,
    private val divider: Drawable?
) : RecyclerView.ItemDecoration() {

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (index in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(index)
            val drawable = (if (parent.getChildAdapterPosition(child) == 0) firstDivider else divider) ?: continue
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            drawable.setBounds(left, top, right, top + drawable.intrinsicHeight)
            drawable.draw(canvas)
        }
    }
}
