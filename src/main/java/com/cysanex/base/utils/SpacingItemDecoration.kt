/*
 * RecyclerView decoration that pads items by one spacing value, choosing the sides by layout type:
 * horizontal list, vertical list or grid. getItemOffsets passes the item's adapter position and
 * the state's item count to applyOffsets. That method spaces the leading edges of every item and
 * the trailing edge only of the last item, column or row, so neighbours are separated by a single
 * spacing. The Apply flags switch individual sides off, and excludeSides limits lists to their
 * scrolling axis.
 */
package com.cysanex.base.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration @JvmOverloads constructor(
    private val spacing: Int,
    private var spanCount: Int = -1,
    private var excludeSides: Boolean = false,
    private val apply: Apply = Apply()
) : RecyclerView.ItemDecoration() {

    /**
     * Per-side switches; a side set to false is never written here.
     */
    data class Apply(
        val left: Boolean = true,
        val right: Boolean = true,
        val top: Boolean = true,
        val bottom: Boolean = true
    )

    // 0 = horizontal list, 1 = vertical list, 2 = grid
    private fun getLayoutType(layoutManager: RecyclerView.LayoutManager?): Int {
        /**
         * GridLayoutManager is tested first because it extends LinearLayoutManager, so even a
         * horizontal grid gets type 2. A null manager reports no horizontal scroll and counts as
         * vertical.
         */
        return when (layoutManager) {
            is GridLayoutManager -> 2
            else -> if (layoutManager?.canScrollHorizontally() == true) 0 else 1
        }
    }

    private fun applyOffsets(
        outRect: Rect, layoutManager: RecyclerView.LayoutManager?, position: Int, itemCount: Int
    ) {
        val layoutType = getLayoutType(layoutManager)
        when (layoutType) {
            0 -> {
                if (!excludeSides) {
                    if (apply.left) outRect.left = spacing
                    // Right spacing goes only on the last item: with 3 items, positions 0 and 1
                    // get 0 and position 2 gets spacing.
                    if (apply.right) outRect.right = if (position == itemCount - 1) spacing else 0
                    if (apply.top) outRect.top = spacing
                    if (apply.bottom) outRect.bottom = spacing
                } else {
                    if(apply.left) outRect.left = spacing
                    if(apply.right) outRect.right = if (position == itemCount - 1) spacing else 0
                }
            }
            1 -> {
                if (!excludeSides) {
                    if (apply.left) outRect.left = spacing
                    if (apply.right) outRect.right = spacing
                    if (apply.top) outRect.top = spacing
                    if (apply.bottom) outRect.bottom = if (position == itemCount - 1) spacing else 0
                } else {
                    if (apply.top) outRect.top = spacing
                    if (apply.bottom) outRect.bottom = if (position == itemCount - 1) spacing else 0
                }
            }
            2 -> {
                (layoutManager as? GridLayoutManager)?.let {
                    val spanCount = it.spanCount
                    // Ceiling division with the layout manager's span count: 7 items in 3 spans
                    // give (7 + 2) / 3 = 3 rows. Position 6, in row 2, gets bottom spacing, and
                    // positions 2 and 5 get right spacing as the last column.
                    val totalRows = (itemCount + spanCount - 1) / spanCount

                    if (apply.left) outRect.left = spacing
                    if (apply.right) outRect.right = if (position % spanCount == spanCount - 1) spacing else 0
                    if (apply.top) outRect.top = spacing
                    if (apply.bottom) outRect.bottom = if (position / spanCount == totalRows - 1) spacing else 0
                }
            }
        }
    }

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        // The adapter position is compared with state.itemCount to spot the last item.
        val position = parent.getChildViewHolder(view).adapterPosition
        val itemCount = state.itemCount
        applyOffsets(outRect, parent.layoutManager, position, itemCount)
    }

    companion object {
        private val TOP_BOTTOM = Apply(left = false, right = false, top = true, bottom = true)
        private val BOTTOM = Apply(left = false, right = false, top = false, bottom = true)
        private val TOP = Apply(left = false, right = false, top = true, bottom = false)
        private val LEFT_RIGHT = Apply(left = true, right = true, top = false, bottom = false)
        private val ALL = Apply()

        /**
         * Top and bottom only; the other presets stay private.
         */
        fun getDefaultEdges(): Apply {
            return TOP_BOTTOM
        }
    }
}
