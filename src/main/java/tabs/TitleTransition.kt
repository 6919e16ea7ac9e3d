package tabs

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

/**
 * Shared transitionSpec for the title. The scope is ignored, so every change gets the same fade.
 */
object TitleTransition : Function1<AnimatedContentTransitionScope<String?>, ContentTransform> {
    /** Fades the new content in while the old content fades out. */
    override fun invoke(scope: AnimatedContentTransitionScope<String?>): ContentTransform {
        // fadeIn and fadeOut run with their default specs.
        return fadeIn() togetherWith fadeOut()
    }
}
