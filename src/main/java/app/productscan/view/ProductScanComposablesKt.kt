/*
 * Builds product-scan Compose views: a remote product image, and a loading skeleton for a
 * recommended-products row. ShimmerBrush turns an endlessly repeating 0-to-1000 float into a
 * diagonal gradient. The skeleton calls it once and paints that brush into a header bar and seven
 * square placeholders, so they all move in step. Sizes and spacing come from AppColors, and
 * gradient colors come from shimmerBrushes.
 */
package app.productscan.view

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.payment.confirmation.shimmerBrushes
import app.ui.AppColors
import com.jalladex.carrefour.instore.style.R
import coil.compose.AsyncImage
import coil.request.ImageRequest

@Composable
public fun ProductImage(url: String) {
    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        // Coil loads the URL in the background and fades the result in. The same empty-state
        // drawable fills the slot before the load finishes and if it fails. Padding comes before
        // size, so the top gap sits above the image square rather than inside it.
        AsyncImage(
            model = ImageRequest.Builder(
                context = LocalContext.current
            ).data(url).crossfade(enable = true).build(), contentDescription = "",
            modifier = Modifier
                .padding(
                    top = AppColors.imageTopPadding,
                    bottom = 0.dp,
                    start = 0.dp,
                    end = 0.dp
                )
                .size(AppColors.productImageSize),
            placeholder = painterResource(id = R.drawable.icon_emptystate),
            error = painterResource(id = R.drawable.icon_emptystate),
            alignment = Alignment.Center,
        )
    }
}

// Linear gradient whose end point moves from 0 to 1000 px and repeats forever.
@Composable
fun ShimmerBrush(): Brush {
    // Being remembered, the transition survives recompositions, so the animation keeps running
    // instead of restarting whenever the caller redraws.
    val transition = rememberInfiniteTransition()
    val translateAnim = transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1000,
                easing = LinearEasing,
                delayMillis = 0,
            ),
        )
    )

    // The start stays at (20, 20) while the end slides along the diagonal; for example, 500 ms
    // into a cycle the end is (500, 500). Reading translateAnim.value during composition makes
    // every frame recompose the caller with a new brush.
    val brush = Brush.linearGradient(
        colors = shimmerBrushes,
        start = Offset(x = 20f, y = 20f),
        end = Offset(x = translateAnim.value, y = translateAnim.value)
    )
    return brush
}

@Composable
fun ShowShimmerAnimForRecommendedList() {
    val brush = ShimmerBrush()

    // Padding order is start, top, end, bottom, so the skeleton has no gap above it.
    Column(modifier = Modifier.padding(AppColors.defaultSpacing, 0.dp, AppColors.defaultSpacing, AppColors.defaultSpacing), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        // Placeholder for the row's header, painted with the shared brush.
        Spacer(
            modifier = Modifier
                .width(AppColors.shimmerHeaderWidth)
                .height(AppColors.shimmerHeaderHeight)
                .border(
                    BorderStroke(0.dp, Color.LightGray),
                    RoundedCornerShape(size = AppColors.defaultSpacing)
                )
                .background(brush = brush),
        )

        Spacer(
            modifier = Modifier.fillMaxWidth().height(AppColors.defaultSpacing),
        )

        LazyRow(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The count is fixed at seven, whatever the loaded list's size; LazyRow composes only
            // the ones that fit on screen.
            items(7) {
                // End padding precedes size, so the gap lies outside each square and every square
                // keeps its full size. The background is clipped to the border's rounded shape so
                // the gradient stays inside the corners.
                Spacer(
                    modifier = Modifier
                        .padding(0.dp, 0.dp, AppColors.shimmerItemSpacing, 0.dp)
                        .size(AppColors.shimmerItemSize)
                        .border(
                            BorderStroke(0.dp, Color.LightGray),
                            RoundedCornerShape(size = AppColors.defaultSpacing)
                        )
                        .background(
                            brush = brush,
                            shape = RoundedCornerShape(
                                size = AppColors.defaultSpacing
                            )
                        ),
                )
            }
        }

    }
}
