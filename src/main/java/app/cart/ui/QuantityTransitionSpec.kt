/*
 * Supplies the enter and exit animation for the quantity slot: content slides and fades
 * vertically, in a direction set by whether loading starts or ends.
 */
package app.cart.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith

class QuantityTransitionSpec : Function1<AnimatedContentTransitionScope<Boolean>, ContentTransform> {
    override operator fun invoke(animatedContentScope: AnimatedContentTransitionScope<Boolean>): ContentTransform {
        // When loading starts, the spinner rises from below as the label leaves upward, and when
        // loading ends both directions reverse; clip = false lets content draw outside the
        // resizing bounds.
        return with(animatedContentScope) {
            (if (targetState) {
                (slideInVertically { it } + fadeIn())
                    .togetherWith(slideOutVertically { -it } + fadeOut())
            } else {
                (slideInVertically { -it } + fadeIn())
                    .togetherWith(slideOutVertically { it } + fadeOut())
            }).using(SizeTransform(clip = false))
        }
    }

    companion object {
        /**
         * AddRemoveButton reuses this one object as its transitionSpec.
         */
        val instance: QuantityTransitionSpec = QuantityTransitionSpec()
    }
}
