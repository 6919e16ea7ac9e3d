/*
 * Composable that renders a barcode from the view model's card number, falling back to a loading
 * placeholder while that number is null.
 */
package com.teldatec.identity.ui.loyaltycard.summery

import androidx.compose.runtime.Composable
import com.cysanex.base.utils.BarcodeGenerator
import com.teldatec.identity.ui.loyaltycard.viewmodel.LoyaltyCardSummaryViewModel

class MyClubCardBarcodeContentAlt(
    private val viewModel: LoyaltyCardSummaryViewModel,
    private val barCodeUtils: BarcodeGenerator,
) {
    @Composable
    operator fun invoke() {
        val cardNumber = viewModel.getCardNumber()
        // Recomposition re-reads the number, so the barcode replaces the placeholder once it
        // arrives.
        if (cardNumber != null) {
            BarCodeUI(cardNumber, barCodeUtils)
        } else {
            BarCodeLoadingState()
        }
    }
}
