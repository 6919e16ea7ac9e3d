/*
 * Callback contract that receives a scanned value and whether it was a QR code.
 */
package com.jalladex.carrefouruae.fendemex.feature.basket.view.widget

interface BarcodeScanListener {
    fun onBarcodeScanned(
        barcode: String,
        isQrCode: Boolean,
    )
}
