package promo.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Applies fixed offsets to the items of a [RecyclerView], without a left offset on the first item
 * and without a right offset on the last one.
 */
class EdgeItemDecoration(private val top: Int, private val bottom: Int, private val left: Int, private val right: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)

        val itemCount = parent.adapter?.itemCount ?: 0
        outRect.apply {
            this.top = this@EdgeItemDecoration.top
            this.bottom = this@EdgeItemDecoration.bottom
            this.left = this@EdgeItemDecoration.left
            this.right = this@EdgeItemDecoration.right
        }

        // The first item gets no left offset, keeping it flush with the list's start.
        if (position == 0) outRect.left = 0

        // With one item it is both first and last, so it keeps its left offset and loses only the
        // right.
        if (position == itemCount.dec()) {
            outRect.right = 0
            outRect.left = left
        }
    }
}
