package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * With spacing 8, the first item gets 0 left and 8 right. Inner neighbours are 16 apart.
 */
class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        // Add left spacing to all items except the first one
        if (parent.getChildAdapterPosition(view) != 0) {
            // A view not in the adapter reports -1 here, so it also gets left spacing.
            outRect.left = spacing
        }
        // Add right spacing to all items
        outRect.right = spacing
    }
}
