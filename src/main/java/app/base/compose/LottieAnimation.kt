/*
 * Shows a Lottie animation loaded from a URL in a 250dp-high area, or a static placeholder image
 * when there is no URL or the load fails. ComposeLottieAnimation picks the path,
 * ComposeLottieAnimationState plays the animation and reports completion, and
 * ComposeLottieDefaultState draws the placeholder. A remembered flag, set from the load's retry
 * callback, switches the view to the placeholder on the next recomposition.
 */
package app.base.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.cysanex.base.R

@Composable
fun ComposeLottieAnimation(
    modifier: Modifier,
    url: String? = "",
    iterations: Int = Int.MAX_VALUE, // infinite by default
    onAnimationComplete: () -> Unit = {} // Empty lambda as default
) {
    // Both null and "" skip loading entirely, so omitting url shows the placeholder.
    if (url.isNullOrEmpty()) {
        ComposeLottieDefaultState()
        return
    }

    Box(
        modifier = modifier
            .height(250.dp)
            .fillMaxWidth()
    ) {
        // Held with remember so the failed flag survives the recomposition that its own change
        // triggers.
        val loadAnim = remember { mutableStateOf(ComposeDefaults.defaults.initialState) }

        // A failed load marks the state as failed and stops retrying
        val composition  = rememberLottieComposition(
            spec = LottieCompositionSpec.Url(url),
            onRetry = { _, _ -> loadAnim.value = ComposeDefaults.defaults.failedState; false }
        ).value

        // While loading, composition is still null but the flag is not failed, so the animation
        // branch runs and draws nothing until the load completes.
        if (loadAnim.value == ComposeDefaults.defaults.failedState) {
            ComposeLottieDefaultState()
        } else {
            // A fresh Modifier is passed here, so the caller's modifier applies only to the
            // surrounding Box.
            ComposeLottieAnimationState(
                modifier = Modifier,
                composition = composition,
                iterations = iterations,
                onAnimationComplete = onAnimationComplete
            )
        }
    }
}

@Composable
fun ComposeLottieAnimationState(modifier: Modifier,
                                composition: LottieComposition?,
                                iterations: Int,
                                onAnimationComplete: () -> Unit) {
    val progress = animateLottieCompositionAsState(
        composition =  composition,
        iterations = iterations
    )

    LottieAnimation(
        composition = composition,
        progress = progress.value,
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        contentScale = ContentScale.FillHeight
    )

    // Keyed on progress, so the effect restarts on each new value and fires the callback once when
    // progress settles at 1f, e.g. after a single iteration.
    LaunchedEffect(progress.value) {
        if (progress.value >= 1f) {
            onAnimationComplete()
        }
    }
}

@Composable
fun ComposeLottieDefaultState() {
    // The 250dp height matches the animation box, so the layout keeps the same size either way.
    Image(
        painter = painterResource(R.drawable.img_default_state),
        contentDescription = "",
        modifier = Modifier
            .height(250.dp)
            .fillMaxWidth()
    )
}
