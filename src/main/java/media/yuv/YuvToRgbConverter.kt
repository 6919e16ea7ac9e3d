/*
 * Converts a YUV camera Image into an RGBA Bitmap with the RenderScript YUV-to-RGB intrinsic. The
 * RenderScript context, a byte array, the frame buffer and the allocations are kept across calls.
 * Allocations are rebuilt only when the frame's shape changes, then the bytes are copied in, the
 * script runs, and the result lands in the caller's bitmap.
 */
package media.yuv

import android.content.Context
import android.graphics.Bitmap
import android.media.Image
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicYuvToRGB
import android.renderscript.Type
import java.nio.ByteBuffer

internal class YuvToRgbConverter(context: Context) {
    private val renderScript = RenderScript.create(context)
    private val yuvToRgbScript: ScriptIntrinsicYuvToRGB =
        ScriptIntrinsicYuvToRGB.create(renderScript, Element.U8_4(renderScript))

    private var yuvBytes = ByteArray(0)
    private var inputBuffer: ByteBuffer? = null
    private var inputAllocation: Allocation? = null
    private var outputAllocation: Allocation? = null

    /**
     * True when nothing is allocated yet or when width, height, YUV format or byte count differs;
     * for example, 640x480 frames after 1280x720 ones force new allocations.
     */
    private fun needsReallocation(
        image: Image,
        frame: YuvFrame,
    ): Boolean =
        inputAllocation?.let { allocation ->
            allocation.type.x != image.width ||
                allocation.type.y != image.height ||
                allocation.type.yuv != frame.yuvFormat ||
                yuvBytes.size != frame.buffer.capacity()
        } ?: true

    /**
     * Calls share the array, buffer and allocations, so they must not overlap.
     */
    @Synchronized
    fun convert(
        image: Image,
        output: Bitmap,
    ) {
        // The previous call's buffer is passed in so the frame can reuse it.
        val frame = YuvFrame(image, inputBuffer)
        inputBuffer = frame.buffer

        if (needsReallocation(image, frame)) {
            Type
                .Builder(renderScript, Element.U8(renderScript))
                .setX(image.width)
                .setY(image.height)
                .setYuvFormat(frame.yuvFormat)
                .let { inputAllocation = Allocation.createTyped(renderScript, it.create(), Allocation.USAGE_SCRIPT) }
            yuvBytes = ByteArray(frame.buffer.capacity())
            Type
                .Builder(renderScript, Element.RGBA_8888(renderScript))
                .setX(image.width)
                .setY(image.height)
                .let { outputAllocation = Allocation.createTyped(renderScript, it.create(), Allocation.USAGE_SCRIPT) }
        }

        // A bulk get of yuvBytes.size bytes from the buffer's position; fewer remaining bytes
        // throw BufferUnderflowException.
        frame.buffer.get(yuvBytes)
        inputAllocation!!.copyFrom(yuvBytes)

        inputAllocation!!.copyFrom(yuvBytes)
        yuvToRgbScript.setInput(inputAllocation)
        yuvToRgbScript.forEach(outputAllocation)

        // The bitmap must match the output allocation's width, height and RGBA layout.
        outputAllocation!!.copyTo(output)
    }
}
