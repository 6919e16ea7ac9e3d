/*
 * Holds barcode-scanning state for a screen and connects an ML Kit barcode processor to a camera
 * source. Scanning begins with startScanning, which keeps the camera source, builds a
 * BarcodeProcessor with formats chosen from the scanning type, attaches scanCallback and installs
 * the processor on the camera before signalling scanStarted. Detections and failures then arrive
 * through scanCallback. It turns them into one-shot LiveData events: a found flag with the first
 * barcode's raw value, or an error message. Observers read these through the getters.
 */
package barcodescan

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import barcode.BarcodeProcessor
import barcode.CameraSource
import com.jalladex.carrefouruae.scanning.utils.mlkit.GraphicOverlay
import com.cysanex.base.utils.SchedulerProvider
import com.cysanex.base.viewmodel.DataViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.common.Barcode
import app.logging.Logger2
import scanning.ScanResult

open class BarcodeScannerViewModel(
    application: Application,
    schedulerProvider: SchedulerProvider
) : DataViewModel(application, schedulerProvider) {

    private val barcodeFound: SingleLiveEvent2<Boolean?> = SingleLiveEvent2()
    private val scanStarted: SingleLiveEvent2<Boolean?> = SingleLiveEvent2()
    private val barcodeValue: SingleLiveEvent2<String?> = SingleLiveEvent2()
    private val errorMessage: SingleLiveEvent2<String?> = SingleLiveEvent2()
    private var pendingResults: MutableLiveData<ScanResult?> = MutableLiveData()
    private var scanListener: CameraSource? = null
    private var scanner: BarcodeProcessor? = null

    private val scanCallback =
        object : BarcodeProcessor.BarcodeResultListener {
            override fun onBarcodesDetected(
                barcodes: List<Barcode>,
                graphicOverlay: GraphicOverlay
            ) {
                // The found flag is set before the value, so barcodeFound observers fire while
                // barcodeValue still holds the previous result. Only the first barcode in the list
                // is reported, and any others from the same frame are dropped.
                barcodeFound.value = true
                barcodeValue.value = barcodes[0]?.rawValue
            }

            override fun onFailure(e: Exception) {
                // The text shown is fixed. The exception's own message goes only to the log, and
                // only when it is non-null.
                errorMessage.value = "Scanning Error"
                if (e.message != null) {
                    Logger2.log("Scanning Error" + e.message)
                }
            }
        }

    /**
     * Maps the scanning type to ML Kit formats. "Barcode" gives seven linear formats (Code
     * 128/39/93, EAN-8/13, UPC-A/E), "QrCode" gives QR only, and "All" or any other string gives
     * every format. Matching is case-sensitive, so "qrcode" falls through to all formats.
     */
    private fun buildScannerOptions(scanningType: String): BarcodeScannerOptions {
        // Every branch of the when assigns builder, so the return never reads it uninitialised.
        lateinit var builder: BarcodeScannerOptions
        when(scanningType) {
            "Barcode" -> {
                builder = BarcodeScannerOptions.Builder()
                    .setBarcodeFormats(
                        Barcode.FORMAT_CODE_128,
                        Barcode.FORMAT_EAN_8,
                        Barcode.FORMAT_EAN_13,
                        Barcode.FORMAT_CODE_39,
                        Barcode.FORMAT_CODE_93,
                        Barcode.FORMAT_UPC_A,
                        Barcode.FORMAT_UPC_E
                    )
                    .build()
            }

            "QrCode" -> {
                builder = BarcodeScannerOptions.Builder()
                    .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
                    .build()
            }

            "All" -> {
                builder = BarcodeScannerOptions.Builder()
                    .setBarcodeFormats(Barcode.FORMAT_ALL_FORMATS)
                    .build()
            }

            else -> {
                builder = BarcodeScannerOptions.Builder()
                    .setBarcodeFormats(Barcode.FORMAT_ALL_FORMATS)
                    .build()
            }
        }

        return builder
    }

    fun getBarcodeFound(): LiveData<Boolean?> {
        return barcodeFound
    }

    fun getScanListener(): CameraSource? {
        return scanListener
    }

    fun setScanListener(scanListener: CameraSource?) {
        this.scanListener = scanListener
    }

    /**
     * Publishes through the same event that scanCallback uses, so observers cannot tell a manual
     * value from a detection.
     */
    fun setBarcodeFound(value: Boolean) {
        barcodeFound.setValue(value)
    }

    fun getBarcodeValue(): LiveData<String?> {
        return barcodeValue
    }

    fun getScanStarted(): LiveData<Boolean?> {
        return scanStarted
    }

    /**
     * A null camera source is tolerated: the calls on it are skipped, but a new processor is still
     * built and scanStarted still fires.
     */
    fun startScanning(scanning: CameraSource?, scanningType: String) {
        scanning?.setCameraFacing(0)
        scanListener = scanning
        // Each call builds a fresh processor and replaces the one previously held in scanner.
        scanner = BarcodeProcessor(getApplication(), buildScannerOptions(scanningType))
        scanner?.setResultListener(scanCallback)
        scanning?.setFrameProcessor(scanner)
        scanStarted.setValue(true)
    }

}
