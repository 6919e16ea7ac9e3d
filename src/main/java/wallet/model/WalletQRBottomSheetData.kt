/*
 * Groups a currency, a price string and a bitmap for one QR bottom sheet.
 */
package wallet.model

import android.graphics.Bitmap

data class WalletQRBottomSheetData(val currency: String, val price: String, val bitmap: Bitmap) {
    override fun toString(): String {
        return "WalletQRBottomSheetData(currency=$currency, price=$price, bitmap=$bitmap)"
    }
}
