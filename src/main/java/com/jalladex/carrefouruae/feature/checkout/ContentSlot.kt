/*
 * Lays out the checkout screen as a scaffold with the toolbar as its top bar and content that
 * receives the scaffold's inner padding.
 */
package com.jalladex.carrefouruae.feature.checkout

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable

internal class ContentSlot(private val activity: CheckoutActivity) {
    @Composable
    operator fun invoke() {
        Scaffold(
            topBar = { ToolbarContent(activity)() }

        ) { paddingValues ->
            BodyContent(activity)(paddingValues)
        }
    }
}
