/*
 * Reads card details from camera frames. Each frame is converted to an upright ARGB bitmap,
 * cropped to the scanner frame given by setLayoutCoordinates, and sent to ML Kit text recognition.
 * Recognized text is parsed into one CardDetailsData that persists across frames, so an expiry or
 * name from one frame can be reported with a number found in a later frame. Once a number is
 * present, the callback from startScanning fires and the use cases are unbound.
 */
package com.jalladex.carrefouruae.features.payment.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.AttributeSet
import androidx.camera.core.ImageProxy
import androidx.lifecycle.LifecycleOwner
import com.jalladex.carrefouruae.fendemex.feature.basket.view.widget.CameraXPreviewView
import com.jalladex.carrefouruae.fendemex.feature.basket.view.widget.YuvToRgbConverter
import com.cysanex.base.model.data.CardDetailsData
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot

/**
 * Custom View for Credit/Debit Card Scanning via CameraX
 * Uses MLKit for text recognition on the fly.
 */
internal class CreditDebitCardScanningView(
    context: Context, attrs: AttributeSet
) : CameraXPreviewView(context, attrs) {

    /**
     * Shared by all frames and never reset here. Values filled by earlier frames stay set, and
     * this same instance is passed to the callback.
     */
    private val cardDetails: CardDetailsData = CardDetailsData(null, null)

    private lateinit var onResult: (CardDetailsData) -> Unit
    /**
     * Position and size of the scanner frame. While this is null, the crop offsets and size fall
     * back to 0.
     */
    private var layoutCoordinates: LayoutCoordinates? = null

    private fun rotateBitmap(bitmap: Bitmap, rotation: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(rotation.toFloat())
        return Bitmap.createBitmap(
            bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false
        )
    }

    /**
     * Converts the YUV image to ARGB and rotates it by rotationDegrees so its axes match the
     * screen. It then scales the screen-pixel bounds to bitmap pixels with one factor, taken from
     * the widths and applied to both axes.
     */
    private fun toCroppedBitmap(imageProxy: ImageProxy): Bitmap {
        val scannerFrame = if (isAttachedToWindow) layoutCoordinates?.boundsInRoot() else null
        val rotationDegrees = imageProxy.imageInfo.rotationDegrees
        val frameBitmap =
            Bitmap.createBitmap(imageProxy.width, imageProxy.height, Bitmap.Config.ARGB_8888)
        val converter = YuvToRgbConverter(context)
        converter.convert(imageProxy.image!!, frameBitmap)
        val rotatedBitmap = rotateBitmap(frameBitmap, rotationDegrees)

        val offsetX = scannerFrame?.left ?: 0.0f
        val offsetY = scannerFrame?.top ?: 0.0f
        val scannerWidth = layoutCoordinates?.size?.width ?: 0
        val scannerHeight = layoutCoordinates?.size?.height ?: 0
        // scale from screen pixels to bitmap pixels
        val scale = rotatedBitmap.width.toFloat() / context.resources.displayMetrics.widthPixels
        // E.g. a 1080-pixel-wide rotated bitmap on a 1440-pixel-wide display gives scale 0.75, so
        // a frame left edge at 200 screen pixels starts the crop at x 150.
        val cropStartX = (offsetX * scale).toInt()
        val cropStartY = (offsetY * scale).toInt()
        val cropWidth = (scannerWidth * scale).toInt()
        val cropHeight = (scannerHeight * scale).toInt()

        return Bitmap.createBitmap(
            rotatedBitmap,
            cropStartX,
            cropStartY,
            cropWidth,
            cropHeight
        )
    }

    /**
     * Some cards have vendor name like MASTERCARD (SILVER), VISA etc, so only keep
     * those lines where numbers are continued in a format like 1234 1234 1234 1234
     */
    private fun filterCardNumberLines(recognizedLines: List<String>): List<String> =
        recognizedLines.filter { it.trim().contains(Regex("[0-9]{4}+")) }

    /**
     * True only when the whole string is letters, hyphens and whitespace, with at least one
     * character; "AB CD" passes, "A1" fails.
     */
    private fun isAlphabeticName(name: String) = name.contains(Regex("^[[a-zA-Z]\\-\\s]+\$"))

    /**
     * Writes what it finds into cardDetails without clearing earlier values. With four or more
     * lines holding four consecutive digits, the first four such lines become the number.
     * Otherwise each line is tried as a Luhn-valid number and as an expiry, with the name read
     * beside the expiry.
     */
    private fun parseCardText(allStrings: String) {
        val splitLines = allStrings.split("\n")
        val filteredCardNumberLines = filterCardNumberLines(splitLines)
        // some card details are scattered over different line, so join and check.
        if (filteredCardNumberLines.size >= 4) {
            // E.g. lines "1234", "5678", "9012", "3456" become "1234567890123456". This path skips
            // the Luhn check and never reads expiry or name.
            cardDetails.number =
                filteredCardNumberLines
                    .take(4)
                    .joinToString("")
        } else {
            // some card details may properly present in a single line
            splitLines.indices.forEach { index ->
                if (isValidCardNumber(splitLines[index].replace(" ", ""))) {
                    // Checked with spaces removed but stored as read, spaces included.
                    cardDetails.number =
                        splitLines[index]
                }
                if (splitLines[index].contains("/") && splitLines[index].length >= 5) {
                    // Only the last five characters are tested, so "VALID THRU 08/27" yields
                    // "08/27"; the month check accepts 00 to 19.
                    val expiryDate = splitLines[index]
                        .substring(splitLines[index].length - 5)
                    if (expiryDate.contains(Regex("^[0-1][0-9][/][0-9][0-9]"))) {
                        cardDetails.expireDate = splitLines[index]
                            .substring(splitLines[index].length - 5)

                        // CardHolder name is immediately following expiry date or just the line before expiry date
                        splitLines.getOrNull(index + 1)?.let { possibleName ->
                            val namePos = possibleName
                                .replace("CVV", "", true)
                                .replace("CVC", "", true)
                            // An empty remainder, as when the next line is just "CVV", means the
                            // line before the expiry is used instead, if it is alphabetic.
                            when (namePos.isEmpty()) {
                                true -> splitLines.getOrNull(index - 1)?.let {
                                    if (isAlphabeticName(it)) cardDetails.name = it
                                }

                                false -> if (isAlphabeticName(namePos))
                                    cardDetails.name = namePos
                            }
                            // Parsing stops once an expiry has a following line, so number lines
                            // after it are not checked in this pass. An expiry on the last line
                            // skips this block, and the loop continues.
                            return
                        }
                    }
                }
            }
        }
    }


    /**
     * Starts Card scanning camera
     */
    fun startScanning(lifecycleOwner: LifecycleOwner, onResult: (CardDetailsData) -> Unit) {
        this.onResult = onResult
        setupCamera(lifecycleOwner)
    }

    override fun analyzeImage(imageProxy: ImageProxy) {
        // Frames without an image are closed and skipped.
        val bitMap = if (imageProxy.image != null) toCroppedBitmap(imageProxy) else return imageProxy.close()
        val textRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)

        // Rotation 0 because the bitmap is already upright.
        val inputImage = InputImage.fromBitmap(bitMap, 0)
        val successCallback: (Text) -> Unit = { txtRecTxt ->
            if (txtRecTxt.text.isNotEmpty()) {
                //parse and collect all extracted details.
                parseCardText(txtRecTxt.text)

                // Any non-null number reports the accumulated details, even if expiry or name is
                // still null, and then unbinds the use cases.
                if (cardDetails.number != null) {
                    onResult.invoke(cardDetails)
                    unbindUseCases()
                }
            }
        }
        textRecognizer.process(inputImage)
            .addOnSuccessListener(successCallback)
            // recognition failures are ignored
            .addOnFailureListener { }
            .addOnCompleteListener {
                // Runs after both success and failure, so every processed frame releases its
                // image, proxy and per-frame recognizer.
                imageProxy.image?.close()
                imageProxy.close()
                textRecognizer.close()
            }
    }

    /**
     * Sets the crop area coordinates.
     */
    fun setLayoutCoordinates(lc: LayoutCoordinates) {
        layoutCoordinates = lc
    }

    /**
     * Verifies the card number with the Luhn checksum.
     */
    fun isValidCardNumber(cardNo: String): Boolean {
        if (cardNo.length !in 13..19)
            return false

        var nDigits = cardNo.length
        var nSum = 0
        var isSecond = false

        for (i in nDigits - 1 downTo 0) {
            if (cardNo[i] < '0' || cardNo[i] > '9')
                return false

            var d = cardNo[i] - '0'
            if (isSecond)
                d *= 2

            // We add two digits to handle
            // cases that make two digits
            // after doubling
            nSum += d / 10
            // A doubled value above 9 adds its digit sum, e.g. 8 doubled is 16, adding 1 + 6 = 7.
            nSum += d % 10
            isSecond = !isSecond
        }

        // E.g. "4111111111111111": the doubled 4 gives 8, seven doubled 1s give 14 and eight
        // undoubled 1s give 8. The total is 30, so it passes.
        return nSum % 10 == 0
    }

}
