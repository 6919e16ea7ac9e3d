package com.teldatec.features.payment.giftcard.view.fragment

import androidx.compose.runtime.Composable
import giftcard.GiftCardBottomSheetView
import giftcard.model.RedeemGiftCardResponseModel

/** Success status bottom sheet content; its action posts a successful redemption result. */
private class RedeemLoadingContent(
    private val response: RedeemGiftCardResponseModel,
    private val fragment: RedeemGiftCardFragment
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        GiftCardBottomSheetView.RedeemGiftCardSuccessStatusView(response) {
            // Posts true to the view model, while the pending sheet posts without an argument.
            fragment.redemptionViewModel.postRedemptionResult(true)
        }
    }
}
