package barcode

import android.content.Context
import com.jalladex.carrefouruae.scanning.utils.mlkit.GraphicOverlay
import com.jalladex.carrefouruae.scanning.utils.mlkit.VisionProcessorBase
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.newrelic.agent.android.instrumentation.LogInstrumentation

/**
 * This class uses ML kit Google Vision APIs for detecting barcodes and
 * reports the detected barcodes to a [BarcodeResultListener]
 *
 * @property detector uses Barcode processing module of google vision library to parse barcode data
 */
class BarcodeProcessor(context: Context?, barCodeOptions: BarcodeScannerOptions) :
    VisionProcessorBase<List<Barcode>>(context) {
    /**
     * Created once per processor and released in stop().
     */
    private val detector: BarcodeScanner = BarcodeScanning.getClient(barCodeOptions)
    /**
     * Null until setResultListener is called. Until then, results are dropped and failures are
     * only logged.
     */
    private var resultListener: BarcodeResultListener? = null

    /**
     * Interface to convey barcode processing success and failures back to the listener.
     */
    interface BarcodeResultListener {
        fun onBarcodesDetected(barcodes: List<Barcode>, graphicOverlay: GraphicOverlay)
        fun onFailure(e: Exception)
    }

    override fun requestDetection(image: InputImage): Task<List<Barcode>> {
        return detector.process(image)
    }

    override fun onDetectionFailed(e: Exception) {
        LogInstrumentation.e(TAG, "Barcode detection failed $e")
        // The failure is always logged, even when no listener is set.
        resultListener?.onFailure(e)
    }

    override fun onDetectionSucceeded(barcodes: List<Barcode>, graphicOverlay: GraphicOverlay) {
        // Empty results are not forwarded, so the listener only hears about frames that contain at
        // least one barcode.
        if (barcodes.isNotEmpty()) {
            resultListener?.onBarcodesDetected(barcodes, graphicOverlay)
        }
    }

    fun setResultListener(barcodeResultListener: BarcodeResultListener) {
        resultListener = barcodeResultListener
    }

    override fun stop() {
        super.stop()
        // Base cleanup runs before the scanner is released.
        detector.close()
    }

    companion object {
        private const val TAG = "BarcodeProcessor"
    }
}
