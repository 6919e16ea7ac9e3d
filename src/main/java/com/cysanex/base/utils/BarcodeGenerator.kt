/*
 * Turns strings into Code 128 or QR bitmaps with ZXing and keeps them in an LRU cache owned by
 * each instance. Every public getter builds a key, looks it up, encodes on a miss, stores the
 * bitmap and returns it. getBarcodeBitmap and showBarcode use the key "BarCode:" plus the data,
 * getQrCode uses "QRCode:" plus the code, and getBarcode uses the raw input, so one text fetched
 * through different methods is encoded and cached separately. Width and height start at 0 and go
 * straight to the writer, so call setDimensions before the first encode.
 */
package com.cysanex.base.utils

import android.graphics.Bitmap
import android.graphics.Color
import android.widget.ImageView
import androidx.collection.LruCache
import com.google.zxing.BarcodeFormat
import com.google.zxing.Writer
import com.google.zxing.WriterException
import com.google.zxing.oned.CodaBarWriter
import com.google.zxing.oned.Code128Writer
import com.google.zxing.oned.Code39Writer
import com.google.zxing.oned.EAN13Writer
import com.google.zxing.oned.EAN8Writer
import com.google.zxing.oned.ITFWriter
import com.google.zxing.oned.UPCAWriter
import com.google.zxing.pdf417.PDF417Writer
import com.google.zxing.qrcode.QRCodeWriter
import app.logging.Logger2

class BarcodeGenerator {

    class BitmapLruCache(maxMemory: Int) : LruCache<String, Bitmap>(maxMemory)

    /**
     * Dimensions are not part of any cache key, so after setDimensions changes them a bitmap
     * cached earlier still comes back at its old size.
     */
    private var width = 0
    private var height = 0

    /**
     * The limit is a fraction of the max heap in KB: with a 256 MB heap, 262144 / 8 gives 32768.
     */
    private val bitmapCache = BitmapLruCache(
        (Runtime.getRuntime().maxMemory() / 1024).toInt() / CACHE_SIZE_DIVISOR
    )

    /**
     * Puts only on a miss, so an entry already cached under the key is kept rather than replaced.
     */
    private fun cacheBitmap(key: String, bitmap: Bitmap) {
        if (getCachedBitmap(key) == null) {
            bitmapCache.put(key, bitmap)
        }
    }

    /**
     * Picks the ZXing writer for the format and throws IllegalArgumentException for any format not
     * listed; encoding errors surface as WriterException.
     */
    @Throws(WriterException::class)
    private fun encodeBarcode(
        data: String, format: BarcodeFormat, width: Int, height: Int,
    ): Bitmap {
        val writer: Writer
        writer = when (format) {
            BarcodeFormat.EAN_8 -> EAN8Writer()
            BarcodeFormat.EAN_13 -> EAN13Writer()
            BarcodeFormat.UPC_A -> UPCAWriter()
            BarcodeFormat.QR_CODE -> QRCodeWriter()
            BarcodeFormat.CODE_39 -> Code39Writer()
            BarcodeFormat.CODE_128 -> Code128Writer()
            BarcodeFormat.ITF -> ITFWriter()
            BarcodeFormat.PDF_417 -> PDF417Writer()
            BarcodeFormat.CODABAR -> CodaBarWriter()
            BarcodeFormat.UPC_E -> UPCAWriter()
            else -> throw IllegalArgumentException(
                "No encoder available for format $format"
            )
        }

        val result = writer.encode(data, format, width, height)

        // The bit matrix is copied pixel by pixel, column by column, with set bits drawn black and
        // clear bits white; RGB_565 holds no alpha.
        val barcodeBitmap = Bitmap.createBitmap(
            result.width, result.height,
            Bitmap.Config.RGB_565
        )
        for (x in 0 until result.width) {
            for (y in 0 until result.height) {
                val color: Int = if (result[x, y]) Color.BLACK else Color.WHITE
                barcodeBitmap.setPixel(x, y, color)
            }
        }

        return barcodeBitmap
    }

    private fun getCachedBitmap(key: String): Bitmap? {
        return bitmapCache[key]
    }

    fun getBarcodeBitmap(barCodeData: String?): Bitmap? {
        // Returns null early when StringUtils.isEmpty reports the data empty, without touching the
        // cache.
        if (StringUtils.isEmpty(barCodeData)) return null
        var barBitmap: Bitmap? = null
        try {
            if (getCachedBitmap("BarCode:$barCodeData") == null) cacheBitmap(
                "BarCode:$barCodeData", encodeBarcode(
                    "$barCodeData",
                    BarcodeFormat.CODE_128,
                    width,
                    height
                )
            )
            // The result is read back from the cache, so what callers get is the cached entry, not
            // the freshly encoded bitmap.
            barBitmap = getCachedBitmap("BarCode:$barCodeData")
        } catch (e: WriterException) {
            // On an encoding failure the error is logged and null is returned.
            Logger2.d(e)
        }
        return barBitmap
    }

    fun getBarcode(inputString: String): Bitmap? {
        var bitmapImg: Bitmap? = null
        try {
            bitmapImg = getCachedBitmap(inputString)
            if (bitmapImg == null) {
                bitmapImg = encodeBarcode(inputString, BarcodeFormat.CODE_128, width, height)
                cacheBitmap(inputString, bitmapImg)
            }
        } catch (e: Exception) {
            // encoding failures yield whatever was found in the cache
        }
        return bitmapImg
    }

    fun getQrCode(code: String): Bitmap? {
        var bitmapImg: Bitmap? = null
        try {
            bitmapImg = getCachedBitmap("QRCode:$code")
            if (bitmapImg == null) {
                bitmapImg = encodeBarcode(code, BarcodeFormat.QR_CODE, width, height)
                //cache qr code
                cacheBitmap("QRCode:$code", bitmapImg)
            }
        } catch (e: WriterException) {
            // On failure the error is logged and the result stays null, since the cache lookup
            // before it found nothing.
            Logger2.d(e)
        }
        return bitmapImg
    }

    /**
     * Same lookup and encode path as getBarcodeBitmap, with the same "BarCode:" key, but it hands
     * the bitmap to the view. A null view still gets the bitmap cached, and on failure the view is
     * left unchanged.
     */
    fun showBarcode(codeImage: ImageView?, barCodeData: String?) {
        var barBitmap: Bitmap? = null
        if (StringUtils.isEmpty(barCodeData)) return
        try {
            if (getCachedBitmap("BarCode:$barCodeData") == null) cacheBitmap(
                "BarCode:$barCodeData", encodeBarcode(
                    "$barCodeData",
                    BarcodeFormat.CODE_128,
                    width,
                    height
                )
            )
            barBitmap = getCachedBitmap("BarCode:$barCodeData")
            codeImage?.setImageBitmap(barBitmap)
        } catch (e: WriterException) {
            Logger2.d(e)
        }
    }

    fun setDimensions(width: Int, height: Int) {
        this.width = width
        this.height = height
    }

    companion object {
        const val CACHE_SIZE_DIVISOR: Int = 8
    }
}
