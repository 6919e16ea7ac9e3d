package app.ui.widgets

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds spacing between items.
 *
 * @property topSpacing Top spacing in pixels
 * @property firstSpacedIndex Spacing will be added to the view starting from this index.
 */
class SpacingItemDecoration(private val topSpacing: Int, private val firstSpacedIndex: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // This uses the layout position. With firstSpacedIndex 1, the first row sits flush and
        // every later row gets topSpacing pixels above it.
        if (parent.getChildLayoutPosition(view) < firstSpacedIndex) {
            outRect.top = 0
        } else {
            outRect.top = topSpacing
        }
    }
}
