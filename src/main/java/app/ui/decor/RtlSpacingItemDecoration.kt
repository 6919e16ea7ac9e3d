/*
 * Gives each RecyclerView item a fixed gap on its trailing side. It checks the context's layout
 * direction on every offset request, so both text directions are handled.
 */
package app.ui.decor

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

public class RtlSpacingItemDecoration(context: Context, spacing: Int) : RecyclerView.ItemDecoration() {
    private var context: Context
    private var spacing: Int
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // 1 is View.LAYOUT_DIRECTION_RTL: space goes on the left in RTL, on the right otherwise.
        if (this.context.getResources().getConfiguration().getLayoutDirection() == 1) {
            // RecyclerView zeroes outRect before this call, so only one side ever receives
            // spacing.
            outRect.left = this.spacing
        } else {
            outRect.right = this.spacing
        }
    }

    init {
        this.context = context
        this.spacing = spacing
    }
}
