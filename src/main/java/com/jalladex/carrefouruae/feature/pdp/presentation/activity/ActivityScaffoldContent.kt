/*
 * Top-level composable content of PdpWebViewActivity. It calls ScaffoldLayout.scaffold, wrapping
 * ActivityTopBarContent for the top bar slot and ActivityBodyContent for the body slot, and both
 * share the same activity. The whole call is skipped when the change bits and the composer's
 * skipping state show nothing to redo. Trace events are emitted only while a trace is in progress.
 */
package com.jalladex.carrefouruae.feature.pdp.presentation.activity

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import lambdas.ComposableLambdas
import widgets.ScaffoldLayout

class ActivityScaffoldContent(
    private val activity: PdpWebViewActivity
) : Function2<Composer, Int, Unit> {

    override fun invoke(l: Composer, i1: Int) {
        // Same skip rule as the other content lambdas: the scaffold is rebuilt only when the
        // masked change bits differ from 0b10 or the composer is not skipping.
        if ((i1 and 0b1011) != 0b10 || !l.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1356838264,
                    i1,
                    -1,
                    "com.jalladex.carrefouruae.feature.pdp.presentation.activity.PdpWebViewActivity.onCreate.<anonymous> (PdpWebViewActivity.kt:60)"
                )
            }
            ScaffoldLayout.scaffold(
                null,
                null,
                ComposableLambdas.composableLambda(
                    l,
                    -49216307,
                    true,
                    ActivityTopBarContent(activity)
                ),
                null,
                null,
                null,
                0,
                false,
                null,
                false,
                null,
                0.0f,
                0L,
                0L,
                0L,
                0L,
                0L,
                ComposableLambdas.composableLambda(
                    l,
                    2132646982,
                    true,
                    ActivityBodyContent(activity)
                ),
                l,
                384,
                12582912,
                131067
            )
            // This closes the trace only if one is running, pairing with the start call above.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            l.skipToGroupEnd()
        }
    }
}
