/*
 * Renders drawing commands once into an offscreen bitmap and then draws that bitmap into other
 * draw scopes. drawIntoCache points a shared CanvasDrawScope at the bitmap's canvas, clears it,
 * runs the block, and then puts back the scope's previous parameters. drawCachedImage copies the
 * drawn area into the target scope with alpha and a color filter. drawIntoCache must run first, or
 * drawCachedImage throws.
 */
package ui.graphics.cache

import app.unit.Density
import app.unit.IntSize
import app.unit.LayoutDirection
import app.unit.toSize
import v2.BlendMode
import v2.Canvas
import v2.Color
import v2.ColorFilter
import v2.ImageBitmap
import v2.ImageBitmapConfig
import x2.CanvasDrawScope
import x2.DrawScope

class CachedDrawer {

    val cachedImage: ImageBitmap?
        get() = image

    private var image: ImageBitmap? = null
    private var canvas: Canvas? = null
    private var density: Density? = null
    private var layoutDirection = LayoutDirection.Ltr
    private var size = IntSize.Zero
    private var config = ImageBitmapConfig.Argb8888
    private val drawScope = CanvasDrawScope()

    private fun DrawScope.drawBackground() {
        drawRect(Color.Black, blendMode = BlendMode.Clear)
    }

    fun drawIntoCache(config: ImageBitmapConfig, size: IntSize, density: Density, layoutDirection: LayoutDirection, block: DrawScope.() -> Unit) {
        this.density = density
        this.layoutDirection = layoutDirection

        val scaledSize = size
        // The bitmap is reallocated only when it is missing, too small in either dimension, or of
        // a different config, so a request for 80x60 after 100x100 reuses the 100x100 bitmap.
        if (image == null || canvas == null || scaledSize.width > image!!.width || scaledSize.height > image!!.height || this.config != config) {
            image = ImageBitmap(scaledSize.width, scaledSize.height, config)
            canvas = Canvas(image!!)
            this.config = config
        }
        // Records the area actually drawn, which can be smaller than the bitmap; this is the area
        // drawCachedImage copies.
        this.size = size
        val targetCanvas = canvas!!
        val sizeConverted = scaledSize.toSize()

        val drawParams = drawScope.drawParams
        val prevDensity = drawParams.density
        val prevLayoutDirection = drawParams.layoutDirection
        val prevCanvas = drawParams.canvas
        val prevSize = drawParams.size
        drawParams.apply {
            this.density = density
            this.layoutDirection = layoutDirection
            canvas = targetCanvas
            this.size = sizeConverted
        }
        targetCanvas.save()
        // Clearing first removes pixels left in the reused bitmap by an earlier, possibly larger
        // drawing.
        drawScope.drawBackground()
        drawScope.block()
        targetCanvas.restore()
        // Putting back the saved parameters leaves the shared draw scope as it was before this
        // call.
        drawParams.also {
            it.density = prevDensity
            it.layoutDirection = prevLayoutDirection
            it.canvas = prevCanvas
            it.size = prevSize
        }
        image!!.prepareToDraw()
    }

    fun drawCachedImage(scope: DrawScope, alpha: Float, colorFilter: ColorFilter?) {
        val localImage = image
        if (localImage == null) {
            val message = "drawCachedImage must be invoked first before attempting to draw the" + " result into another destination"
            throw IllegalStateException(message.toString())
        }
        val size = this.size
        with(scope) {
            // srcSize limits the copy to the last drawn area rather than the whole bitmap.
            drawImage(image = localImage, srcSize = size, alpha = alpha, colorFilter = colorFilter)
        }
    }

}
