/*
 * Snap helper that aligns the chosen item's decorated start edge with the list's padded start
 * edge, and keeps the fling-target rules it inherits.
 */
package app.ui.binding

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

class HorizontalSnapHelper(context: Context) : ThresholdSnapHelper(context){

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray = IntArray(2).apply {
        val helper = OrientationHelper.createHorizontalHelper(layoutManager)
        val offset = getOffsetFromStart(targetView, helper)
        // Only the x distance is set, so y stays 0; for example, a decorated start of 120 with
        // start padding 16 gives a scroll of 104.
        this[0] = offset
    }

    private fun getOffsetFromStart(view: View, helper: OrientationHelper): Int {
        return helper.getDecoratedStart(view) - helper.startAfterPadding
    }
}
