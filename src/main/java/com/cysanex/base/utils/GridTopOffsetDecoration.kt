/*
 * Adds top spacing to every grid item after the first row. With spanCount 3, positions 0 to 2 get
 * 0 and position 3 onward gets the spacing. A NO_POSITION value of -1 also gets 0, and layouts
 * that are not GridLayoutManager are left untouched.
 */
package com.cysanex.base.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridTopOffsetDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
        val position = parent.getChildViewHolder(view).adapterPosition

        outRect.top = if (position > layoutManager.spanCount - 1) spacing else 0
    }
}
