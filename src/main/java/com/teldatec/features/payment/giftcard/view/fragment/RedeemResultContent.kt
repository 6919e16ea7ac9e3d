package com.teldatec.features.payment.giftcard.view.fragment

import androidx.compose.runtime.Composable
import giftcard.GiftCardBottomSheetView
import giftcard.model.RedeemGiftCardResponseModel

/** Pending status bottom sheet content. */
private class RedeemResultContent(
    private val response: RedeemGiftCardResponseModel,
    private val fragment: RedeemGiftCardFragment
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        GiftCardBottomSheetView.RedeemGiftCardPendingStatusView(response) {
            // Posts with no argument, unlike the success sheet, which passes true.
            fragment.redemptionViewModel.postRedemptionResult()
        }
    }
}
