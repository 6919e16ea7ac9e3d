package app.exif

import androidx.exifinterface.media.ExifInterface
import java.io.ByteArrayInputStream
import java.io.File

/**
 * Any exception, including unreadable or non-image data, yields 0, so a missing tag and a failed
 * read look the same to callers.
 */
object ExifOrientationReader {

    /**
     * Reads the EXIF rotation in degrees from a file or a byte array.
     * Returns 0 when it cannot be read.
     */
    fun getOrientation(file: File): Int {
        return try {
            ExifInterface(file.absolutePath).rotationDegrees
        } catch (_: Exception) {
            0
        }
    }

    fun getOrientation(bytes: ByteArray): Int {
        return try {
            readOrientationFromStream(bytes)
        } catch (_: Exception) {
            0
        }
    }

    /**
     * rotationDegrees is one of 0, 90, 180 or 270.
     */
    private fun readOrientationFromStream(bytes: ByteArray): Int {
        return ExifInterface(ByteArrayInputStream(bytes))
            .rotationDegrees
    }
}
