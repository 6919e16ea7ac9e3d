/*
 * Draws the feature row at an index by reading featureKeys[index] and looking it up in
 * featureStates. When a value exists, it draws a FeatureTestComposables.FeatureRow whose callback
 * is a new PreferenceToggleListener bound to that key. First it builds a dirty value from changed
 * and the two parameters, which decides whether the body runs.
 */
package com.jalladex.carrefouruae.util.ui

import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import app.environment.FeatureTestComposables
import k1.c_2
import n2.n_2

class ToggleItemContent(
    private val featureKeys: List<String>,
    private val featureStates: n_2<String, Boolean>,
    private val activity: FeatureTestActivity
) : (c_2, Int, l_2, Int) -> Unit {
    override fun invoke(itemScope: c_2, index: Int, composer: l_2, changed: Int) {
        var dirty: Int
        // Example: changed = 128 with composer.R and composer.c both false gives 128 or 2 = 130,
        // then 130 or 16 = 146, which meets the test below; changed = 0 gives 18 and always runs
        // the body.
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.R(itemScope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.c(index)) 32 else 16)
        }
        if ((dirty and 0x2db) == 146 && composer.i()) {
            composer.J()
        } else {
            if (o_2.I()) {
                o_2.U(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)")
            }
            // scopeDirty is at most 14, so shifting it right by 3 leaves 0 or 1, and masking with
            // 0xe makes FeatureRow's last argument 0 in every case.
            val scopeDirty = dirty and 0xe
            val tempFeature: String = featureKeys[index]
            composer.z(-215362208)
            val enabled = featureStates.get(tempFeature)
            composer.z(-976777687)
            if (enabled != null) {
                FeatureTestComposables.FeatureRow(
                    tempFeature,
                    enabled,
                    PreferenceToggleListener(featureStates, tempFeature, activity),
                    composer,
                    (scopeDirty shr 3) and 0xe
                )
            }
            // Both Q calls run whether or not a row was drawn, closing the two z groups opened
            // above.
            composer.Q()
            composer.Q()
            if (o_2.I()) {
                o_2.T()
            }
        }
    }
}
