package com.teldatec.features.payment.giftcard.view.fragment

import androidx.compose.runtime.Composable
import giftcard.RedeemGiftCardSuccessStatusView
import giftcard.model.RedeemGiftCardResponseModel

/** Success status bottom sheet content; its action posts a successful redemption result. */
internal class RedeemLoadingContent(
    private val response: RedeemGiftCardResponseModel,
    private val fragment: RedeemGiftCardFragment
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        RedeemGiftCardSuccessStatusView(response) {
            // Posts true to the view model, while the pending sheet posts without an argument.
            fragment.giftCardRedemptionViewModel.postRedemptionResult(true)
        }
    }
}
