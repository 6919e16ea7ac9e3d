/*
 * Renders the failure status view for a redemption response, with a callback that closes the
 * fragment's bottom sheet.
 */
package com.teldatec.features.payment.giftcard.view.fragment

import androidx.compose.runtime.Composable
import giftcard.RedeemGiftCardFailureStatusView
import giftcard.model.RedeemGiftCardResponseModel

/** Failure status bottom sheet content that dismisses the sheet. */
internal class RedeemDismissContent(
    private val response: RedeemGiftCardResponseModel,
    private val fragment: RedeemGiftCardFragment
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        RedeemGiftCardFailureStatusView(response) {
            // Safe call: nothing happens if no sheet is set.
            fragment.bottomSheet?.dismiss()
        }
    }
}
