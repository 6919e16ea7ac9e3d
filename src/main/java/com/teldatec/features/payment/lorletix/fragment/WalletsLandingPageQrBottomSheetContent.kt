/*
 * Draws the wallet QR view from the currency, price and bitmap of the pair's second element. When
 * that element is null, nothing is drawn.
 */
package com.teldatec.features.payment.lorletix.fragment

import androidx.compose.runtime.Composable
import com.teldatec.features.payment.view.WalletQRCodeView
import wallet.model.WalletQRBottomSheetData

@Composable
private fun WalletsLandingPage.WalletsLandingPageQrBottomSheetContent(data: Pair<Boolean, WalletQRBottomSheetData?>) {
    data.second?.let {
        WalletQRCodeView(it.currency, it.price, it.bitmap)
    }
}
