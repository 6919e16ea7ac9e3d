/*
 * Shows a tooltip anchored to a given view inside a parent layout, using fixed offsets, margins
 * and touch-to-dismiss, with only the gravity chosen by the caller.
 */
package app.ui.widgets

import android.app.Activity
import android.view.View
import app.ui.tooltip.TooltipMargin
import app.ui.tooltip.TooltipOffset
import app.ui.tooltip.TooltipOptions
import app.ui.tooltip.Tooltips

class TooltipHelper(private val activity: Activity) {

    fun showTooltip(view: View, gravity: Int, parentId: Int) {
        // A new tooltip is built and shown on each call; the offset, margin and arrow numbers are
        // passed to the tooltip library as they stand.
        Tooltips.with(activity).setParent(parentId).options(options = TooltipOptions
                .TooltipOptionsBuilder()
                .anchor(view)
                .offset(TooltipOffset(dx = 10.0f,
                                      dy = 10.0f,
                                      minOffset = 0.0f,
                                      marginLeft = -10,
                                      marginRight = -10,
                                      marginTop = -10,
                                      marginBottom = -10))
                .gravity(gravity)
                .arrowPosition(2)
                .dismissOnTouch(dismissOnTouch = true)
                .margin(margin = TooltipMargin(0, 0, 10, 10))
                .build()).show()
    }
}
