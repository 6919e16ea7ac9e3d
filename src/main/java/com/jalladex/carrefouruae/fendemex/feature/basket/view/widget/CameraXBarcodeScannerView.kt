/*
 * Scans barcodes from live camera frames by overriding the preview view's analyzeImage hook.
 * startScanning picks the ML Kit formats, replaces any earlier scanner client, starts the camera
 * and stores an optional value filter. Each frame becomes an InputImage, either straight from the
 * media image or, under the feature toggle, as a rotated bitmap cropped to the area given through
 * setLayoutCoordinates. The first barcode ML Kit returns is passed to the listener after the
 * camera use cases are unbound, so frames stop arriving once a value is reported.
 */
package com.jalladex.carrefouruae.fendemex.feature.basket.view.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.AttributeSet

import androidx.camera.core.ImageProxy
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.lifecycle.LifecycleOwner

import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.layout.positionInWindow

@Suppress("TooManyFunctions")
@Instrumented
class CameraXBarcodeScannerView
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet) :
    CameraXPreviewView(context, attrs) {
        @Suppress("MagicNumber")
        private val cropOffset = 28.0

        private var barcodeScanner: BarcodeScanner? = null

        private var barcodeRegex: Regex? = null

        // Position and size of the scan area in the Compose layout; cropBitmap treats each missing
        // value as 0.
        private var layoutCoordinates: LayoutCoordinates? = null

        private var scannedBarcodeListener: BarcodeScanListener? = null

        fun setLayoutCoordinates(lc: LayoutCoordinates) {
            layoutCoordinates = lc
        }

        fun setScannedBarcodeListener(listener: BarcodeScanListener) {
            scannedBarcodeListener = listener
        }

        // "QrCode" gives QR only and "Barcode" gives seven linear formats; "All" and any other
        // string, including a misspelled one, fall back to every format.
        private fun buildScannerOptions(scanningType: String): BarcodeScannerOptions {
            return when (scanningType) {
                "All" -> {
                    BarcodeScannerOptions
                        .Builder()
                        .setBarcodeFormats(Barcode.FORMAT_ALL_FORMATS)
                        .build()
                }

                "QrCode" -> {
                    BarcodeScannerOptions
                        .Builder()
                        .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
                        .build()
                }

                "Barcode" -> {
                    BarcodeScannerOptions
                        .Builder()
                        .setBarcodeFormats(
                            Barcode.FORMAT_CODE_128,
                            Barcode.FORMAT_CODE_39,
                            Barcode.FORMAT_CODE_93,
                            Barcode.FORMAT_EAN_8,
                            Barcode.FORMAT_EAN_13,
                            Barcode.FORMAT_UPC_A,
                            Barcode.FORMAT_UPC_E,
                        ).build()
                }

                else -> {
                    BarcodeScannerOptions
                        .Builder()
                        .setBarcodeFormats(Barcode.FORMAT_ALL_FORMATS)
                        .build()
                }
            }
        }

        fun startScanning(
            scanningType: String,
            lifecycleOwner: LifecycleOwner,
            regex: Regex? = null,
        ) {
            val options = buildScannerOptions(scanningType)
            // Closes the previous client before replacing it, so repeated startScanning calls do
            // not leave detectors open.
            barcodeScanner?.close()
            barcodeScanner = BarcodeScanning.getClient(options)
            // Binding happens in a callback once the camera provider is ready, not within this
            // call.
            setupCamera(lifecycleOwner)
            barcodeRegex = regex
        }

        // Scales the layout area from view pixels to bitmap pixels by the ratio of view size to
        // bitmap size. Example: a view 1080 wide over a 720-wide bitmap, with the area at x 108,
        // gives left 108 / 1080 * 720 = 72. Returns null when the view is detached, and the whole
        // bitmap when the computed width is not positive.
        private fun cropBitmap(bitmap: Bitmap): Bitmap? {
            return if (isAttachedToWindow) {
                // Left comes from the window position, while top comes from the root position.
                var left = (layoutCoordinates?.let { it.positionInWindow().x } ?: 0).toDouble() / width * bitmap.width
                var top = (layoutCoordinates?.let { it.positionInRoot().y } ?: 0).toDouble() / height * bitmap.height
                var w = (layoutCoordinates?.size?.width ?: 0) / width.toDouble() * bitmap.width
                val h = (layoutCoordinates?.size?.height ?: 0) / height.toDouble() * bitmap.height
                // Up to 60 extra rows below the scaled height are included in the crop, stopping
                // at the bitmap's bottom edge.
                val wHeightExtra = 60
                // Moves the top up by the margin only when the result stays above 0, so
                // createBitmap gets no negative y.
                if (top.toInt() - cropOffset > 0) {
                    top -= cropOffset
                }

                // A left edge at or before 0 is replaced by the margin rather than kept at 0. With
                // no layout coordinates, left becomes 28, top 0 and width 0, so the uncropped
                // bitmap is returned.
                if (left.toInt() <= 0) {
                    left = cropOffset
                }

                // Trims the width so the crop ends at the bitmap's right edge; createBitmap throws
                // if x plus width exceeds the bitmap width.
                if ((left + w) >= bitmap.width) {
                    w -= ((left + w) - bitmap.width)
                }

                if (w > 0) {
                    Bitmap.createBitmap(
                        bitmap,
                        left.toInt(),
                        top.toInt(),
                        w.toInt(),
                        minOf(h.toInt() + wHeightExtra, bitmap.height - top.toInt()),
                    )
                } else {
                    bitmap
                }
            } else {
                null
            }
        }

        private fun notifyListener(
            barcodeValue: String,
            isQrCode: Boolean,
        ) {
            // Unbinding first stops further frames, so the listener is called once per scan rather
            // than again on following frames. ML Kit task listeners added without an executor run
            // on the main thread, where CameraX unbinding is allowed.
            unbindUseCases()
            scannedBarcodeListener?.onBarcodeScanned(barcodeValue, isQrCode)
        }

        // Runs on the analyzer thread for each frame. With no input image or no scanner yet, the
        // trailing elvis closes the frame at once. Otherwise the frame is closed when the ML Kit
        // task completes, on success or failure, and that close lets CameraX deliver the next
        // frame.
        override fun analyzeImage(imageProxy: ImageProxy) {
            imageProxy.toInputImage()
                ?.let { barcodeScanner?.process(it) }
                ?.addOnSuccessListener { barcodes: List<Barcode> ->
                    if (barcodes.isNotEmpty()) {
                        // Only the first detected barcode is considered; others in the same frame
                        // are ignored, and a null raw value reports nothing.
                        barcodes.firstOrNull()?.let { barcode ->
                            val isQrCode = (barcode.format == Barcode.FORMAT_QR_CODE)
                            barcode.rawValue?.let { barcodeValue ->
                                // With a regex set, only matching values are reported
                                barcodeRegex?.let { regex ->
                                    if (regex.matches(barcodeValue)) {
                                        notifyListener(barcodeValue, isQrCode)
                                    }
                                } ?: notifyListener(barcodeValue, isQrCode)
                            }
                        }
                    }
                }
                ?.addOnFailureListener { exception ->
                    LogInstrumentation.e("", exception.message.orEmpty())
                }
                ?.addOnCompleteListener {
                    imageProxy.image?.close()
                    imageProxy.close()
                } ?: imageProxy.close()
        }

        // Returns null when the proxy holds no media image or, on the bitmap path, when the view
        // is detached.
        private fun ImageProxy.toInputImage(): InputImage? {
            val mediaImage = image
            return if (mediaImage != null) {
                val rotationDegrees = imageInfo.rotationDegrees
                // On this branch the frame is converted to an ARGB bitmap, rotated upright and
                // cropped to the scan area; otherwise the full frame is passed with its rotation
                // for ML Kit to apply.
                if (FeatureToggleHelperImp.isFeatureNotSupported("scng.scan_full_frame.enabled")) {
                    val bitmap: Bitmap =
                        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    val yuvToRgbConverter = YuvToRgbConverter(context)
                    yuvToRgbConverter.convert(mediaImage, bitmap)
                    val rotatedBitmap: Bitmap = rotateBitmap(bitmap, rotationDegrees)
                    if (!isAttachedToWindow) {
                        null
                    } else {
                        val cropedBitmap: Bitmap? = cropBitmap(rotatedBitmap)
                        cropedBitmap?.let {
                            // Rotation is 0 here because rotateBitmap has already turned the
                            // bitmap.
                            InputImage.fromBitmap(it, 0)
                        } ?: InputImage.fromMediaImage(mediaImage, rotationDegrees)
                    }
                } else {
                    InputImage.fromMediaImage(mediaImage, rotationDegrees)
                }
            } else {
                null
            }
        }

        // Returns a new bitmap turned by the frame's rotation; at 90 or 270 degrees width and
        // height swap, so 1280x720 becomes 720x1280.
        private fun rotateBitmap(
            bitmap: Bitmap,
            rotationDegrees: Int,
        ): Bitmap {
            val matrix = Matrix()
            matrix.postRotate(rotationDegrees.toFloat())
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
        }
    }
