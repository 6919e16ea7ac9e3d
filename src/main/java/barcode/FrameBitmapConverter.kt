/*
 * Copies the NV21 frame's bytes, encodes them to JPEG through YuvImage and decodes that JPEG into
 * a bitmap. When the frame's rotation is non-zero, it returns a rotated copy.
 */
package barcode

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

/**
 * Turns an NV21 camera frame into an upright bitmap (for drawing the frame under the detection
 * results). The buffer's position is left at its start.
 */
object FrameBitmapConverter {

    @JvmStatic
    fun convert(data: ByteBuffer, metadata: FrameMetadata): Bitmap? {
        data.rewind()
        // After the rewind, position is 0, so limit() is the full frame length and the copy takes
        // every byte.
        val bytes = ByteArray(data.limit())
        data.get(bytes, 0, bytes.size)
        data.rewind()
        return try {
            val image = YuvImage(bytes, ImageFormat.NV21, metadata.width, metadata.height, null)
            val stream = ByteArrayOutputStream()
            image.compressToJpeg(Rect(0, 0, metadata.width, metadata.height), 80, stream)
            val bitmap = BitmapFactory.decodeByteArray(stream.toByteArray(), 0, stream.size())
            stream.close()
            // Rotation 0 skips the matrix copy. For example, rotation 90 on a 640x480 frame yields
            // a 480x640 bitmap.
            if (bitmap == null || metadata.rotation == 0) {
                bitmap
            } else {
                val matrix = Matrix()
                matrix.postRotate(metadata.rotation.toFloat())
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            }
        } catch (e: IllegalArgumentException) {
            // YuvImage and compressToJpeg reject bad frames or rectangles with
            // IllegalArgumentException, which this turns into a null result.
            null
        }
    }
}
