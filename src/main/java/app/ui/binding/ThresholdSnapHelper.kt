/*
 * Snap helper that, after a fling, picks the first visible item, the last visible item or the
 * current snap item by comparing horizontal velocity with a fixed threshold, with the comparison
 * mirrored for RTL.
 */
package app.ui.binding

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

open class ThresholdSnapHelper constructor(private val context: Context):
    LinearSnapHelper() {
    /**
     * Compared with velocityX, which RecyclerView reports in pixels per second.
     */
    private val flingThreshold = 400

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        if (layoutManager !is RecyclerView.SmoothScroller.ScrollVectorProvider) {
            return RecyclerView.NO_POSITION
        }
        val currentView: View = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
        // The layout manager must be a LinearLayoutManager or one of its subclasses; any other
        // ScrollVectorProvider makes this cast throw.
        val linearLayoutManager = layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = linearLayoutManager!!.findLastVisibleItemPosition()
        val currentPosition = linearLayoutManager!!.getPosition(currentView)

        // The target depends on how the horizontal velocity compares to the threshold,
        // with the comparison mirrored for right-to-left layouts.
        return if (UiHelpers.isRtl(context)) {
            when {
                velocityX < flingThreshold -> lastVisibleItemPosition
                velocityX == flingThreshold -> currentPosition
                else -> firstVisibleItemPosition
            }
        }else{
            when {
                // LTR example: velocityX 1000 gives the last visible item, exactly 400 gives the
                // snap view's item, and 0 or any negative value gives the first visible item.
                velocityX > flingThreshold -> lastVisibleItemPosition
                velocityX == flingThreshold -> currentPosition
                else -> firstVisibleItemPosition
            }
        }.let {
            return if (it != RecyclerView.NO_POSITION) {
                it
            } else {
                RecyclerView.NO_POSITION
            }
        }
    }
}
