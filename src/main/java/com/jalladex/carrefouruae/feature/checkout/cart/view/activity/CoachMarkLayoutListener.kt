/*
 * A global-layout listener that keeps firing until substitution_inner_container has a positive
 * on-screen y and the layout is measured. It then removes itself and highlights that area on the
 * coach mark view, shifting it up by the visible frame's top.
 */
package com.jalladex.carrefouruae.feature.checkout.cart.view.activity

import android.graphics.Rect
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import app.ui.binding.UiHelpers
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.checkout.payment.view.activity.CoachMarkView

class CoachMarkLayoutListener(
    private val layout: RelativeLayout,
    private val activity: CartActivity,
    private val view: CoachMarkView?
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val location: IntArray = IntArray(2)
        // Throws if the layout lacks substitution_inner_container.
        val cartCategoriesButton: RelativeLayout = layout.findViewById<RelativeLayout>(R.id.substitution_inner_container)!!

        cartCategoriesButton.getLocationOnScreen(location)

        val x = location[0]
        val y = location[1]

       // Until this holds, the listener stays attached and runs again on each layout pass.
       if (y > 0 && layout.measuredHeight > 0 && layout.measuredWidth > 0) {
            layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            val top = UiHelpers.getVisibleFrameTop(activity.window)
            val paddingEdge = activity.getHeaderView().measuredHeight

            // The position comes from the inner container, but the size comes from layout. With
            // x=40, y=500, top=80 and a 300×120 layout, the result is Rect(40, 420, 340, 540).
            val toolTipRect = Rect(x, y - top, x + layout.measuredWidth,
                y + layout.measuredHeight - top)

            view?.setHighlight(toolTipRect, 0, true)

        }

    }
}
