package tabs

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

/**
 * Same transform as TitleTransition, but a separate object, so changing one leaves the other as it
 * is.
 */
object SubtitleTransition : Function1<AnimatedContentTransitionScope<String?>, ContentTransform> {
    /** Fades the new content in while the old content fades out. */
    override fun invoke(scope: AnimatedContentTransitionScope<String?>): ContentTransform {
        return fadeIn() togetherWith fadeOut()
    }
}
