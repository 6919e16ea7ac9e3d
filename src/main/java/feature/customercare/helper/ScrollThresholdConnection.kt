/*
 * Runs on every pre-scroll event and tells the helper's listener, fetched again on each call,
 * which side of a fixed threshold scrollState.i() is on.
 */
package feature.customercare.helper

import d3.b_2
import app.ui.overscroll.p0_2
import u2.f_2

class ScrollThresholdConnection internal constructor(
    private val scrollState: p0_2,
    private val helper: SendMsgBottomSheetUiHelper
) : b_2 {

    // Tells the listener whether the scroll position is still below 102; consumes nothing.
    override fun onPreScroll(available: Long, source: Int): Long {
        // Worked case: i() of 101 sends true and 102 sends false. When no listener is resolved
        // nothing is sent, and the same value can be sent again on each event.
        if (scrollState.i() < 102) {
            val listener = SendMsgBottomSheetUiHelper.getResolvedListener(helper)
            if (listener != null) {
                listener.invoke(true)
            }
        } else {
            val listener = SendMsgBottomSheetUiHelper.getResolvedListener(helper)
            if (listener != null) {
                listener.invoke(false)
            }
        }
        return f_2.b.c()
    }
}
