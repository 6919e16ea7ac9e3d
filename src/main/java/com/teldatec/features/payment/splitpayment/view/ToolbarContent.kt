/*
 * Draws one toolbar icon whose tint follows the activity's isLightTint flag and whose drawing is
 * mirrored for right-to-left layouts.
 */
package com.teldatec.features.payment.splitpayment.view

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.g1_2
import modifier.mirrorForRtl
import app.util4.b_2
import v2.u1_2
import x1.a_2

internal class ToolbarContent(
    private val activity: ValuPaymentWebActivityV3
) {

    @Composable
    operator fun invoke() {
        // The flag is read on each composition, so a recomposition after it changes picks the
        // other of the two color getters.
        val tintColor = if (activity.isLightTint) {
            u1_2.b.a()
        } else {
            u1_2.b.i()
        }

        Icon(
            imageVector = a_2.a(b_2.a),
            contentDescription = "",
            modifier = Modifier.mirrorForRtl(g1_2.g().current),
            tint = tintColor
        )
    }
}
