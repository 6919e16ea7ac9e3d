/*
 * Draws the toolbar back arrow icon with a localized description and mirrors it for right-to-left
 * layouts through the current context.
 */
package com.jalladex.carrefouruae.feature.checkout

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.teldatec.features.cart.R
import compose.modifier.mirrorForRtl

internal class ToolbarBackButtonContent(private val activity: CheckoutActivity) {
    @Composable
    operator fun invoke() {
        // The tint is white in dark mode and black otherwise, based on the activity's flag at
        // composition time.
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = activity.getString(R.string.label_back),
            modifier = Modifier.mirrorForRtl(LocalContext.current),
            tint = if (activity.isDarkMode) Color.White else Color.Black
        )
    }
}
