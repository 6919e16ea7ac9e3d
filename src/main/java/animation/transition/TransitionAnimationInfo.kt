/*
 * Exposes an AnimationTransition to Compose animation tooling as a ComposeAnimation with its
 * states and label, and always reports TRANSITION_ANIMATION as its type.
 */
package animation.transition

import androidx.compose.animation.tooling.ComposeAnimation
import androidx.compose.animation.tooling.ComposeAnimationType
import transitions.AnimationTransition

internal class TransitionAnimationInfo<T>(
    override val animationObject: AnimationTransition<T>,
    override val states: Set<Any>,
    override val label: String
) : ComposeAnimation {
    override val type: ComposeAnimationType = ComposeAnimationType.TRANSITION_ANIMATION
}
