/*
 * Body slot of the scaffold built in ActivityScaffoldContent. Unless recomposition is skipped, it
 * reads the activity's current URL and renders the activity's WebContent for that URL. Trace start
 * and end calls bracket the work only while a trace is running.
 */
package com.jalladex.carrefouruae.feature.pdp.presentation.activity

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import layout.ScaffoldPadding

class ActivityBodyContent(
    private val activity: PdpWebViewActivity
) : Function3<ScaffoldPadding, Composer, Int, Unit> {

    override fun invoke(padding: ScaffoldPadding, l: Composer, i1: Int) {
        // The body runs unless the masked change bits show no change while the composer is
        // skipping. In that case it skips to the group end and the earlier output stays.
        if ((i1 and 0b01010001) != 0b00010000 || !l.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    2132646982,
                    i1,
                    -1,
                    "com.jalladex.carrefouruae.feature.pdp.presentation.activity.PdpWebViewActivity.onCreate.<anonymous>.<anonymous> (PdpWebViewActivity.kt:63)"
                )
            }
            // A null URL renders nothing in the body, so the scaffold shows only its top bar.
            activity.getCurrentUrl()?.let { url ->
                activity.WebContent(url, l, 64)
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            l.skipToGroupEnd()
        }
    }
}
