/*
 * The innermost of the three nested content lambdas, it hands the activity's two flag maps to
 * activity.FeatureList with 584 as the last argument and does nothing else.
 */
package com.jalladex.carrefouruae.util.ui

import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2

internal class FeatureListContent(
    private val activity: FeatureTestActivity,
    private val featureFlags: Map<String, Boolean>,
    private val fieldFlags: Map<String, Boolean>
) : (l_2, Int) -> Unit {
    override fun invoke(composer: l_2, changed: Int) {
        // The body is avoided only when changed masked with 0xb equals 2 and composer.i() is true;
        // changed = 2 qualifies, while changed = 3 gives 3 and runs the body.
        if ((changed and 0xb) == 2 && composer.i()) {
            composer.J()
        } else {
            if (o_2.I()) {
                o_2.U(
                    1167533521, changed, -1,
                    "com.jalladex.carrefouruae.util.ui.FeatureTestActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (FeatureTestActivity.kt:66)"
                )
            }
            activity.FeatureList(featureFlags, fieldFlags, composer, 584)
            if (o_2.I()) {
                o_2.T()
            }
        }
    }
}
