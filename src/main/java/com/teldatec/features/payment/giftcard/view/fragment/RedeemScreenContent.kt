/*
 * Composes the redeem view, plus a progress bar while the fragment's loading flag is true.
 */
package com.teldatec.features.payment.giftcard.view.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.base.compose.ComposeProgressBar
import giftcard.RedeemGiftCardView

/** Screen content with the loading overlay. */
internal class RedeemScreenContent(
    private val fragment: RedeemGiftCardFragment
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Built once and reused across recompositions, so the view keeps the same params.
        val params = remember { fragment.createGiftCardParams() }
        RedeemGiftCardView(params)
        if (fragment.loadingState.value) {
            ComposeProgressBar()
        }
    }
}
