/*
 * Implementations write either byte or string data to a caller-supplied stream. They use the given
 * page, format, width, height, orientation and quality. The string variant also takes a style
 * value, and both variants may throw `IOException`.
 */
package app.export

import android.content.Context
import java.io.IOException
import java.io.OutputStream

/**
 * Interface that defines what a exporter has to implement.
 */
interface Exporter {

    val type: Int

    @Throws(IOException::class)
    fun export(
        context: Context, data: ByteArray, pathToSave: OutputStream, page: Int, format: Int,
        width: Int, height: Int, isLandscape: Boolean, quality: Int
    )

    @Throws(IOException::class)
    fun export(
        context: Context, data: String, pathToSave: OutputStream, page: Int, format: Int,
        width: Int, height: Int, isLandscape: Boolean, quality: Int, style: Int
    )
}
