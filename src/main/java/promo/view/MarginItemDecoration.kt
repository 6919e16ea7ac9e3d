/*
 * Gives every RecyclerView item the same four offsets, whatever its position.
 */
package promo.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Applies the same fixed offsets to every item of a [RecyclerView].
 */
class MarginItemDecoration(private val top: Int, private val bottom: Int, private val left: Int, private val right: Int) :
    RecyclerView.ItemDecoration() {

    /**
     * Offsets add up between neighbours: with left 8 and right 8, two items in a horizontal list
     * end up 16 pixels apart.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        outRect.apply {
            this.top = this@MarginItemDecoration.top
            this.bottom = this@MarginItemDecoration.bottom
            this.left = this@MarginItemDecoration.left
            this.right = this@MarginItemDecoration.right
        }
    }
}
