/*
 * An empty composable callback that renders nothing and has no effect.
 */
package com.teldatec.identity.ui.loyaltycard.offers

import androidx.compose.runtime.Composable

@Composable
fun ShareOfferDetailScreenLambda1() {
    /* no-op */
}
