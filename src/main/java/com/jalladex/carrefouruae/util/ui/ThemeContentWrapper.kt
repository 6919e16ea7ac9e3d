/*
 * The outermost of three nested content lambdas, it calls v1_2.a with its first three arguments
 * null and MaterialSurfaceContent as content under key 1029269389, which in turn wraps
 * FeatureListContent. The activity and both flag maps reach the innermost level unchanged.
 */
package com.jalladex.carrefouruae.util.ui

import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import k2.c_2
import u1.v1_2

internal class ThemeContentWrapper constructor(
    private val activity: FeatureTestActivity,
    private val featureFlags: Map<String, Boolean>,
    private val fieldFlags: Map<String, Boolean>
) : (l_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: l_2, changed: Int) {
        // Only a masked value of 2 combined with composer.i() being true sends control to
        // composer.J() alone.
        if ((changed and 0xb) == 2 && composer.i()) {
            composer.J()
        } else {
            if (o_2.I()) {
                o_2.U(
                    -905106247, changed, -1,
                    "com.jalladex.carrefouruae.util.ui.FeatureTestActivity.onCreate.<anonymous> (FeatureTestActivity.kt:61)"
                )
            }
            v1_2.a(
                null, null, null,
                c_2.b(composer, 1029269389, true, MaterialSurfaceContent(activity, featureFlags, fieldFlags))
                    as Function2<l_2, Int, Unit>,
                composer, 3072, 7
            )
            if (o_2.I()) {
                o_2.T()
            }
        }
    }
}
