/*
 * Draws the checkout header and body, then starts loading the cart once.
 */
package com.jalladex.carrefouruae.feature.checkout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

internal class BodyContent(private val activity: CheckoutActivity) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        activity.Header()
        activity.Body(padding)
        // The flag is set right after loading so that later recompositions do not load the cart
        // again.
        if (!activity.isCartLoaded) {
            activity.loadCart()
            activity.isCartLoaded = true
        }
    }
}
