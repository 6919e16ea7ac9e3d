/*
 * Composable that draws a barcode from the card number in the points data.
 */
package com.teldatec.identity.ui.loyaltycard.summery

import androidx.compose.runtime.Composable
import com.cysanex.base.utils.BarcodeGenerator
import com.teldatec.identity.domain.loyaltycard.cardsummary.HomeMyClubPoints

class MyClubPointsBarcodeContent(
    private val points: HomeMyClubPoints,
    private val barCodeUtils: BarcodeGenerator,
) {
    @Composable
    operator fun invoke() {
        // A missing card number falls back to an empty string, so this view never shows a loading
        // state.
        val data = points.cardNumber ?: ""
        BarCodeUI(data, barCodeUtils)
    }
}
