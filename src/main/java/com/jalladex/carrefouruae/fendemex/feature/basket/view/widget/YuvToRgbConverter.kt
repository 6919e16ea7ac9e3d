/*
 * Converts a YUV_420_888 camera Image into an ARGB bitmap using the RenderScript YUV-to-RGB
 * intrinsic. convert first repacks the three planes into one NV21 byte array, copies that into an
 * input allocation, runs the intrinsic into an output allocation and copies the result into the
 * bitmap. The byte array and both allocations are created on the first call, sized from that image
 * and bitmap, and reused afterwards, so later calls are expected to use the same sizes. convert is
 * synchronized, so calls on one instance run one at a time over the shared buffers.
 */
package com.jalladex.carrefouruae.fendemex.feature.basket.view.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Rect
import android.media.Image
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicYuvToRGB
import android.renderscript.Type

import java.nio.ByteBuffer

/** Helper class used to convert a [Image] object to a [Bitmap] object in RGB format */
internal class YuvToRgbConverter(context: Context) {
    private val renderScript = RenderScript.create(context)

    private val yuvToRgbIntrinsic =
        ScriptIntrinsicYuvToRGB.create(renderScript, Element.U8_4(renderScript))
    /**
     * Number of luma bytes in the crop, and the offset where chroma starts in yuvBuffer; -1 until
     * the first convert.
     */
    private var ySize = -1
    private lateinit var yuvBuffer: ByteArray
    private lateinit var inputAllocation: Allocation
    private lateinit var outputAllocation: Allocation

    /** Converts [image] to RGB and writes the result into [output] */
    @Synchronized
    fun convert(
        image: Image,
        output: Bitmap,
    ) {
        if (!::yuvBuffer.isInitialized) {
            // Example: a 1280x720 crop gives ySize 921600; YUV_420_888 has 12 bits per pixel, so
            // the buffer is 921600 * 12 / 8 = 1382400 bytes, luma plus quarter-size U and V.
            ySize = (image.cropRect.width() * image.cropRect.height())
            yuvBuffer = ByteArray(ySize * ImageFormat.getBitsPerPixel(ImageFormat.YUV_420_888) / 8)
        }

        copyPlanes(image, yuvBuffer)

        if (!::inputAllocation.isInitialized) {
            inputAllocation = Allocation.createSized(
                renderScript,
                Type.Builder(renderScript, Element.YUV(renderScript))
                    .setYuvFormat(ImageFormat.NV21)
                    .create()
                    .element,
                yuvBuffer.size,
            )
        }

        if (!::outputAllocation.isInitialized) {
            // The output allocation is tied to the first bitmap's size and config; later bitmaps
            // only receive copies.
            outputAllocation =
                Allocation.createFromBitmap(renderScript, output)
        }

        with(yuvToRgbIntrinsic) {
            inputAllocation.copyFrom(yuvBuffer)
            setInput(inputAllocation)
            forEach(outputAllocation)
            outputAllocation.copyTo(output)
        }
    }

    /** Copies the Y plane followed by interleaved V/U samples (NV21 layout) into [yuvBytes] */
    private fun copyPlanes(
        image: Image,
        yuvBytes: ByteArray,
    ) {
        image.format
        // Chroma planes have half the luma resolution in each direction, so their crop rectangle
        // is halved below.
        val imageCrop: Rect = image.cropRect

        for ((planeIndex, plane) in image.planes.withIndex()) {
            var channelOffset: Int
            val outputStride: Int
            when (planeIndex) {
                0 -> {
                    channelOffset = 0
                    outputStride = 1
                }
                // Plane 1 (U) fills the odd positions after the luma block and plane 2 (V) the
                // even ones, giving the V,U order of NV21.
                1 -> {
                    channelOffset = ySize + 1
                    outputStride = 2
                }
                2 -> {
                    channelOffset = ySize
                    outputStride = 2
                }
                else -> continue
            }

            val buffer: ByteBuffer = plane.buffer
            val rowStride: Int = plane.rowStride
            val pixelStride: Int = plane.pixelStride

            val imageCropShifted = if (planeIndex == 0) {
                imageCrop
            } else {
                Rect(
                    imageCrop.left / 2,
                    imageCrop.top / 2,
                    imageCrop.right / 2,
                    imageCrop.bottom / 2,
                )
            }
            val widthShifted = imageCropShifted.width()
            val heightShifted = imageCropShifted.height()

            val rowBuffer = ByteArray(plane.rowStride)
            // Packed rows are copied with one bulk get. Otherwise only the span from the first to
            // the last sample is read: 360 samples at pixel stride 2 read 719 bytes, which avoids
            // reading past the buffer end on a final row without trailing padding.
            val rowLength = if (pixelStride == 1 && outputStride == 1) {
                widthShifted
            } else {
                (widthShifted - 1) * pixelStride + 1
            }

            for (row in 0 until heightShifted) {
                // Seeks to the crop start in this row, since rowStride can exceed the visible
                // width.
                buffer.position(
                    (imageCropShifted.top + row) * rowStride +
                        imageCropShifted.left * pixelStride,
                )
                if (pixelStride == 1 && outputStride == 1) {
                    buffer.get(yuvBytes, channelOffset, rowLength)
                    channelOffset += rowLength
                } else {
                    buffer.get(rowBuffer, 0, rowLength)
                    for (col in 0 until widthShifted) {
                        yuvBytes[channelOffset] = rowBuffer[col * pixelStride]
                        channelOffset += outputStride
                    }
                }
            }
        }
    }
}
