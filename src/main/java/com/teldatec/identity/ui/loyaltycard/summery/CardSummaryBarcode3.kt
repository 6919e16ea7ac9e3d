/*
 * Composable wrapper that reads the card number from the view model and draws either a loading
 * placeholder or a barcode made with the injected generator.
 */
package com.teldatec.identity.ui.loyaltycard.summery

import androidx.compose.runtime.Composable
import com.cysanex.base.utils.BarcodeGenerator
import com.teldatec.identity.ui.loyaltycard.viewmodel.LoyaltyCardSummaryViewModel

class CardSummaryBarcode3(
    private val viewModel: LoyaltyCardSummaryViewModel,
    private val barCodeUtils: BarcodeGenerator
) {
    /**
     * As an operator invoke, an instance is called like a function inside composition.
     */
    @Composable
    operator fun invoke() {
        val cardNumber = viewModel.getCardNumber()
        // Placeholder is shown until the card number is available
        if (cardNumber == null) {
            BarCodeLoadingState()
        } else {
            BarCodeUI(cardNumber, barCodeUtils)
        }
    }
}
