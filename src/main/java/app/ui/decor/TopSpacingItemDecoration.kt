package app.ui.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

public class TopSpacingItemDecoration(spacing: Int) : RecyclerView.ItemDecoration() {
    private final val spacing: Int
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Skips the first item; the view's tag marks views that already got their top spacing.
        val tag: Any? = view.getTag()
        // A null or non-Boolean tag counts as not yet spaced.
        val alreadySpaced: Boolean? = (tag as? Boolean)
        // Views without an adapter position report -1 and so also pass the first check.
        if (parent.getChildAdapterPosition(view) != 0) {
            view.setTag(true)
            outRect.top = this.spacing
        }
    }

    init {
        this.spacing = spacing
    }
}
