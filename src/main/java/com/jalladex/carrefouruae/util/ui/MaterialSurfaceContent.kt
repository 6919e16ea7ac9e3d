/*
 * The middle wrapper calls d3_2.a with a t_2.f modifier and the color from u1_2.a.a(composer,
 * u1_2.b).c(). It passes FeatureListContent as content under key 1167533521, the same key
 * FeatureListContent reports to o_2.U. The activity and both flag maps are only passed on.
 */
package com.jalladex.carrefouruae.util.ui

import androidx.compose.foundation.layout.t_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import androidx.compose.ui.d_2
import k2.c_2
import u1.d3_2
import u1.u1_2

internal class MaterialSurfaceContent(
    private val activity: FeatureTestActivity,
    private val featureFlags: Map<String, Boolean>,
    private val fieldFlags: Map<String, Boolean>
) : (l_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: l_2, changed: Int) {
        // This uses the same 0xb test as the other two wrappers: a masked value of 2 together with
        // composer.i() leads to composer.J() alone.
        if ((changed and 0xb) == 2 && composer.i()) {
            composer.J()
        } else {
            if (o_2.I()) {
                o_2.U(
                    1029269389, changed, -1,
                    "com.jalladex.carrefouruae.util.ui.FeatureTestActivity.onCreate.<anonymous>.<anonymous> (FeatureTestActivity.kt:62)"
                )
            }
            d3_2.a(
                t_2.f(d_2.a_5), null, u1_2.a.a(composer, u1_2.b).c(), 0L, null, 0.0f,
                c_2.b(composer, 1167533521, true, FeatureListContent(activity, featureFlags, fieldFlags))
                    as Function2<l_2, Int, Unit>,
                composer, 1572870, 58
            )
            if (o_2.I()) {
                o_2.T()
            }
        }
    }
}
