/*
 * Draws a drag shadow by running a Compose DrawScope block on the platform shadow Canvas, and
 * sizes that shadow from a pixel Size. onDrawShadow points the scope's draw parameters at the
 * shadow canvas, always left-to-right, for the duration of the block. Afterwards it puts the
 * previous values back.
 */
package compose.draganddrop

import android.graphics.Canvas
import android.graphics.Point
import android.view.View
import drawscope.CanvasDrawScope
import drawscope.DrawScope
import geometry.Size
import graphics.ComposeCanvas
import graphics.asComposeCanvas
import app.unit.Density
import unit.LayoutDirection

internal class ComposeDragShadowBuilder(
    private val density: Density,
    private val size: Size,
    private val drawBlock: DrawScope.() -> Unit
) : View.DragShadowBuilder() {
    override fun onDrawShadow(canvas: Canvas) {
        val drawScope = CanvasDrawScope()
        val mDensity = density
        val mSize = size
        val layoutDirection = LayoutDirection.Ltr
        val composeCanvas = canvas.asComposeCanvas()
        val drawBlock = drawBlock

        val oldDensity: Density
        val oldLayoutDirection: LayoutDirection
        val oldCanvas: ComposeCanvas
        val oldSize: Size

        drawScope.drawParams.let {
            oldDensity = it.density
            oldLayoutDirection = it.layoutDirection
            oldCanvas = it.canvas
            oldSize = it.size
        }

        drawScope.drawParams.let {
            it.density = mDensity
            it.layoutDirection = layoutDirection
            it.canvas = composeCanvas
            it.size = mSize
        }

        // save and restore keep any transform or clip the block sets from carrying over onto the
        // shadow canvas after drawing.
        composeCanvas.save()
        drawBlock(drawScope)
        composeCanvas.restore()

        drawScope.drawParams.let {
            it.density = oldDensity
            it.layoutDirection = oldLayoutDirection
            it.canvas = oldCanvas
            it.size = oldSize
        }
    }

    override fun onProvideShadowMetrics(shadowSize: Point, touchPoint: Point) {
        with(density) {
            shadowSize.set(size.width.toDp().roundToPx(), size.height.toDp().roundToPx())
        }

        // The finger sits at the shadow's centre; for a 101 by 50 pixel shadow the touch point is
        // 50, 25 after integer division.
        touchPoint.set(shadowSize.x / 2, shadowSize.y / 2)
    }
}
