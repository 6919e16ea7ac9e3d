/*
 * Draws press ripples through an Android view. A RippleHostView child of viewGroup hands out an
 * AndroidRippleInstance, and this node updates it and paints it onto its own canvas. draw records
 * the size and pixel radius on every frame, and addRipple passes the last recorded values. A press
 * that arrives before the first draw therefore gets Size.Unspecified and -1. The host view is
 * found or created lazily and cached, and the node detaches from it when it is forgotten or
 * abandoned.
 */
package ui.ripple

import android.view.ViewGroup
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.Dp
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope

internal class AndroidRippleNode(
    private val bounded: Boolean,
    private val radius: Dp,
    private val color: State<Color>,
    private val rippleAlpha: State<RippleAlpha>,
    private val viewGroup: ViewGroup
) : RippleNode(bounded, rippleAlpha), RememberObserver {

    private var rippleHostView: RippleHostView? = null

    /**
     * Ripple instance obtained from the host view when a press starts; drawn by this node
     * until it is reset.
     */
    private val rippleInstance: MutableState<AndroidRippleInstance?> = mutableStateOf(null)

    /**
     * Toggled by [onInvalidateRipple]; it is read during draw so that each toggle redraws
     * this node.
     */
    private val pressedState = mutableStateOf(true)

    private var size: Size = Size.Unspecified
    /**
     * Stays -1 until the first draw.
     */
    private var radiusPx: Int = -1

    /**
     * Handed to the ripple instance in addRipple as its way to ask for a redraw.
     */
    private val onInvalidateRipple: () -> Unit = {
        pressedState.value = !pressedState.value
    }

    override fun draw(drawScope: ContentDrawScope) {
        size = drawScope.size
        // A NaN radius means the radius comes from the drawing bounds. Otherwise the Dp is
        // converted, so 10.dp at density 2 gives 20 px.
        radiusPx = if (radius.value.isNaN()) {
            drawScope.computeRadius(bounded, drawScope.size).roundToInt()
        } else {
            with(drawScope) { radius.roundToPx() }
        }
        val color = color.value
        val alpha = rippleAlpha.value.pressed
        drawScope.drawContent()
        drawBase(drawScope, radius, color)
        val canvas = drawScope.drawContext.canvas
        pressedState.value
        // Null before the first press and after resetRipple. update runs before draw so the
        // instance paints with this frame's size, radius, color and alpha.
        rippleInstance.value?.let { rippleInstance ->
            rippleInstance.update(size, radiusPx, color, alpha)
            rippleInstance.draw(canvas.nativeCanvas)
        }

    }

    override fun addRipple(interaction: PressInteraction.Press, scope: CoroutineScope) {
        val instance = obtainRippleHostView().getRippleInstance(this)
        instance.addRipple(
            interaction,
            bounded,
            size,
            radiusPx,
            color.value,
            rippleAlpha.value.pressed,
            onInvalidateRipple
        )
        // Writing the state makes draw run again and start painting this instance.
        rippleInstance.value = instance
    }

    override fun removeRipple(interaction: PressInteraction.Press) {
        rippleInstance.value?.removeRipple()
    }

    /** Called when the node is removed. */
    override fun onAbandoned() {
        disposeRipple()
    }

    /** Called when the node is removed. */
    override fun onForgotten() {
        disposeRipple()
    }

    override fun onRemembered() {
        // Don't do anything when we're re-added to composition.
    }


    private fun disposeRipple() {
        // Does nothing if no host view was ever obtained.
        rippleHostView?.removeRipple(this@AndroidRippleNode)
    }

    /**
     * Looks in the cache first, then among viewGroup's children for an existing RippleHostView,
     * which lets nodes in one group share it. Only if neither exists does it add a new view to
     * viewGroup.
     */
    private fun obtainRippleHostView(): RippleHostView {
        rippleHostView?.let { return it }
        for (i in 0 until viewGroup.childCount) {
            val view = viewGroup.getChildAt(i)
            if (view is RippleHostView) {
                rippleHostView = view
                return view
            }
        }
        return RippleHostView(viewGroup.context).also {
            viewGroup.addView(it)
            rippleHostView = it
        }
    }

    fun resetRipple() {
        rippleInstance.value = null
    }
}
