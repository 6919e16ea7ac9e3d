/*
 * Composable that draws the club card barcode once the view model supplies a card number, and
 * shows a loading placeholder until then.
 */
package com.teldatec.identity.ui.loyaltycard.summery

import androidx.compose.runtime.Composable
import com.cysanex.base.utils.BarcodeGenerator
import com.teldatec.identity.ui.loyaltycard.viewmodel.LoyaltyCardSummaryViewModel

class MyClubCardBarcodeContent(
    private val viewModel: LoyaltyCardSummaryViewModel,
    private val barCodeUtils: BarcodeGenerator,
) {
    @Composable
    operator fun invoke() {
        val cardNumber = viewModel.getCardNumber()
        // A null number is treated as not yet loaded.
        if (cardNumber != null) {
            BarCodeUI(cardNumber, barCodeUtils)
        } else {
            BarCodeLoadingState()
        }
    }
}
