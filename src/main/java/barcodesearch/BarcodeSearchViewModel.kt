/*
 * Extends the barcode scanner view model with a single call that starts scanning a camera source,
 * passing the string "All" to startScanning.
 */
package barcodesearch

import android.app.Application

import barcode.CameraSource

import barcodescan.BarcodeScannerViewModel

import com.cysanex.base.utils.DataSourceProvider

class BarcodeSearchViewModel(application: Application, private val schedulerProvider: DataSourceProvider) :
    BarcodeScannerViewModel(
        application, schedulerProvider
    ) {

    fun searchAll(cameraSource: CameraSource) {
        startScanning(cameraSource, "All")
    }

}
