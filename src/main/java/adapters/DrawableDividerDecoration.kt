/*
 * Draws the given drawable as a horizontal divider under each visible child except the last, inset
 * 16dp past the list's side padding and as tall as the drawable's intrinsic height.
 */
package adapters

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.UiHelpers

class DrawableDividerDecoration(private val divider: Drawable?) : RecyclerView.ItemDecoration() {

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The 16dp inset is converted to pixels against the list's own context, once per side.
        val left = parent.paddingLeft + UiHelpers.dpToPxFloat(parent.context, 16).toInt()
        val right = parent.width - (parent.paddingRight + UiHelpers.dpToPxFloat(parent.context, 16).toInt())
        // No divider is drawn below the last child
        for (index in 0..parent.childCount - 2) {
            val child = parent.getChildAt(index)

            val params = child.layoutParams as RecyclerView.LayoutParams

            // The divider starts just below the child's bottom margin; with two or more children a
            // null drawable throws at the !! on the next line.
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider!!.intrinsicHeight

            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
    }
}
