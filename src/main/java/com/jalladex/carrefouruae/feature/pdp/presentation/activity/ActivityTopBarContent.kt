/*
 * Top bar slot handed to the scaffold. Unless skipped, it delegates to the activity's Toolbar,
 * with trace events around the call when tracing is active.
 */
package com.jalladex.carrefouruae.feature.pdp.presentation.activity

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

class ActivityTopBarContent(
    private val activity: PdpWebViewActivity
) : Function2<Composer, Int, Unit> {

    override fun invoke(l: Composer, i1: Int) {
        // When nothing changed and the composer is skipping, Toolbar is not invoked again and the
        // group is skipped as a whole.
        if ((i1 and 0b1011) != 0b10 || !l.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -49216307,
                    i1,
                    -1,
                    "com.jalladex.carrefouruae.feature.pdp.presentation.activity.PdpWebViewActivity.onCreate.<anonymous>.<anonymous> (PdpWebViewActivity.kt:61)"
                )
            }
            // Toolbar is given this composer, so it composes inside this lambda's group.
            activity.Toolbar(l, 8)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            l.skipToGroupEnd()
        }
    }
}
