/*
 * Renders the pending status view for a response; its callback posts a result via the fragment's
 * view model.
 */
package com.teldatec.features.payment.giftcard.view.fragment

import androidx.compose.runtime.Composable
import giftcard.RedeemGiftCardPendingStatusView
import giftcard.model.RedeemGiftCardResponseModel

/** Pending status bottom sheet content. */
internal class RedeemResultContent(
    private val response: RedeemGiftCardResponseModel,
    private val fragment: RedeemGiftCardFragment
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        RedeemGiftCardPendingStatusView(response) {
            // Posts with no argument, where the success content passes true.
            fragment.giftCardRedemptionViewModel.postRedemptionResult()
        }
    }
}
