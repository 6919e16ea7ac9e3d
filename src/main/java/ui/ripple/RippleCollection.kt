/*
 * Draws press ripples itself, keeping one RippleInstance per press in a snapshot state map, so
 * draws that read the map rerun when entries change. A new press finishes every current ripple,
 * adds its own entry and launches its fade-out in the given scope. Forgetting or abandoning the
 * node clears all entries.
 */
package ui.ripple

import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class RippleCollection(
    private val bounded: Boolean,
    private val radius: Dp,
    private val color: State<Color>,
    private val rippleAlpha: State<RippleAlpha>
) : RippleNode(bounded, rippleAlpha), RememberObserver {

    private val ripples = mutableStateMapOf<PressInteraction.Press, RippleInstance>()

    override fun draw(drawScope: ContentDrawScope) {
        val color = color.value
        drawScope.drawContent()
        drawBase(drawScope, radius, color)
        drawRipples(drawScope, color)
    }

    private fun drawRipples(drawScope: DrawScope, color: Color) {
        ripples.forEach { (_, ripple) ->
            with(ripple) {
                val alpha = rippleAlpha.value.pressed
                // Every ripple uses the same pressed alpha, and nothing is drawn when it is zero.
                if (alpha != 0f) drawScope.draw(color.copy(alpha = alpha))
            }
        }
    }

    override fun addRipple(interaction: PressInteraction.Press, scope: CoroutineScope) {
        // Finish existing ripples
        ripples.forEach { (_, ripple) -> ripple.finish() }

        val origin = if (bounded) interaction.pressPosition else null
        val instance = RippleInstance(origin, radius, bounded)
        ripples[interaction] = instance
        scope.launch {
            try {
                instance.fadeOut()
            } finally {
                // In finally, so the entry is also removed when the coroutine is cancelled.
                ripples.remove(interaction)
            }
        }
    }


    override fun removeRipple(interaction: PressInteraction.Press) {
        // A press with no entry, or one already removed, is ignored.
        ripples[interaction]?.finish()
    }

    override fun onAbandoned() {
        ripples.clear()
    }

    override fun onForgotten() {
        ripples.clear()
    }

    override fun onRemembered() {
        // Don't do anything when we're re-added to composition.
    }
}
