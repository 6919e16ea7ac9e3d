/*
 * Composable slot that renders the activity's own toolbar.
 */
package com.jalladex.carrefouruae.feature.checkout

import androidx.compose.runtime.Composable

internal class ToolbarContent(private val activity: CheckoutActivity) {
    @Composable
    operator fun invoke() {
        activity.Toolbar()
    }
}
