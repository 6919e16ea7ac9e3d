package com.jalladex.carrefouruae.feature.checkout

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.g1_2
import com.teldatec.features.cart.R
import modifiers.mirrorForRtl
import app.util4.b_2
import v2.u1_2
import x1.a_2

internal class ToolbarBackButtonContent(private val activity: CheckoutActivity) {
    @Composable
    operator fun invoke() {
        // The arrow is mirrored for right-to-left layouts, and its tint follows the activity's
        // dark-mode flag, read at each composition.
        Icon(
            imageVector = a_2.a(b_2.a),
            contentDescription = activity.getString(R.string.label_back),
            modifier = Modifier.mirrorForRtl(g1_2.g().current),
            tint = if (activity.isDarkMode) u1_2.b.a() else u1_2.b.i()
        )
    }
}
