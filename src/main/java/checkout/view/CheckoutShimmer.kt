/*
 * Draws a checkout-shaped loading placeholder out of brush-filled blocks, plus a preview that
 * places a loader image and two titles over it. shimmer lays out fixed-size placeholders in a
 * page-colored column with two white cards. shimColumn makes bars that fill all or part of the
 * width, and shimRow makes blocks of a fixed size. Every block paints with the one brush passed
 * into shimmer, so they all share the caller's look.
 */
package checkout.view

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jalladex.carrefouruae.landeria.R.color
import com.cysanex.base.R.drawable
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.teldatec.features.cart.R.string
import app.impression.localizedString
import app.typography2.loaderTitleStyle
import app.base.compose.shimmerContent

/**
 * Stacks, from top to bottom: three bars, a card with a header row, a bar, an end-aligned label
 * and six squares, a label row, a second card of the same shape with two squares, and a last label
 * row. Nearly all sizes are fixed dp; only the width-filling bars follow the screen.
 */
@Composable
fun shimmer(brush: Brush) {
    Column(
        modifier = Modifier
            .background(colorResource(color.pagesBackground))
            .padding(16.dp)
    ) {
        shimColumn(brush = brush, height = 62.dp)
        shimColumn(brush = brush, height = 32.dp, topPadding = 16.dp)
        // A fraction of 0.5f makes this bar half the width left inside the 16dp padding; on a
        // 360dp screen that is (360 - 32) / 2 = 164dp.
        shimColumn(brush = brush, height = 32.dp, topPadding = 16.dp, fraction = 0.5f)

        Column(
            Modifier
                .padding(top = 16.dp)
                .background(Color.White)
                .padding(16.dp)
        ) {
            Row {
                shimRow(brush = brush, height = 22.dp, width = 108.dp)
                // The weighted spacer takes all the width left over, which pushes the second block
                // to the end edge of the row.
                Spacer(modifier = Modifier.weight(1f))
                shimRow(brush = brush, height = 22.dp, width = 64.dp)
            }
            shimColumn(brush = brush, height = 32.dp, topPadding = 16.dp)

            Row(Modifier.padding(top = 16.dp)) {
                // This spacer is the only weighted child, so it fills the space before the 147dp
                // block and aligns that block to the end.
                Spacer(modifier = Modifier.weight(1f))
                shimRow(brush = brush, height = 22.dp, width = 147.dp)
            }

            Row(Modifier.padding(top = 16.dp)) {
                // Each square adds 8dp of end padding, so six of them need 6 × 48 = 288dp,
                // including the gap after the last one.
                repeat(6) {
                    shimRow(
                        brush = brush,
                        height = 40.dp,
                        width = 40.dp,
                        endPadding = 8.dp
                    )
                }
            }
        }

        Row(Modifier.padding(top = 16.dp)) {
            shimRow(brush = brush, height = 22.dp, width = 156.dp)
            Spacer(modifier = Modifier.weight(1f))
            shimRow(brush = brush, height = 22.dp, width = 57.dp)
        }

        Column(
            Modifier
                .padding(top = 16.dp)
                .background(Color.White)
                .padding(16.dp)
        ) {
            Row {
                shimRow(brush = brush, height = 22.dp, width = 108.dp)
                Spacer(modifier = Modifier.weight(1f))
                shimRow(brush = brush, height = 22.dp, width = 64.dp)
            }
            shimColumn(brush = brush, height = 32.dp, topPadding = 16.dp)

            Row(Modifier.padding(top = 16.dp)) {
                Spacer(modifier = Modifier.weight(1f))
                shimRow(brush = brush, height = 22.dp, width = 147.dp)
            }

            Row(Modifier.padding(top = 16.dp)) {
                repeat(2) {
                    shimRow(
                        brush = brush,
                        height = 40.dp,
                        width = 40.dp,
                        endPadding = 8.dp
                    )
                }
            }
        }

        Row(Modifier.padding(top = 16.dp)) {
            shimRow(brush = brush, height = 22.dp, width = 156.dp)
            Spacer(modifier = Modifier.weight(1f))
            shimRow(brush = brush, height = 22.dp, width = 120.dp)
        }
    }
}

/**
 * The top padding comes before height in the modifier chain, so it sits outside the painted area.
 * A height of 32dp with 16dp top padding takes up 48dp, and its top 16dp stays unpainted as a gap.
 */
@Composable
@NonRestartableComposable
private fun shimColumn(
    brush: Brush,
    height: Dp,
    topPadding: Dp = 0.dp,
    fraction: Float = 1f
) {
    Spacer(
        modifier = Modifier
            .fillMaxWidth(fraction)
            .padding(top = topPadding)
            .height(height)
            .background(brush)
    )
}

/**
 * The end padding comes before width, so the gap is not painted. A 40dp block with 8dp end padding
 * takes up 48dp across, but only 40dp of it is filled.
 */
@Composable
@NonRestartableComposable
private fun shimRow(
    brush: Brush,
    height: Dp,
    width: Dp,
    endPadding: Dp = 0.dp
) {
    Spacer(
        modifier = Modifier
            .padding(end = endPadding)
            .height(height)
            .width(width)
            .background(brush)
    )
}

/**
 * Box draws its children in order, so the centered loader column is drawn on top of the shimmer
 * layout.
 */
@Preview
@Composable
fun shimmerWithLoader() {
    Box {
        // The brush that shimmerContent hands to this lambda goes straight into shimmer, so the
        // placeholders use it.
        shimmerContent { brush -> shimmer(brush) }

        // Loader and its titles, centered over the shimmer
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The drawable is looked up through the current composition's Context and wrapped in a
            // painter by rememberDrawablePainter.
            Image(
                painter = rememberDrawablePainter(
                    AppCompatResources.getDrawable(LocalContext.current, drawable.maf_loader)
                ),
                contentDescription = "content description"
            )

            Text(
                text = localizedString(string.loader_title_1),
                color = Color.Black,
                style = loaderTitleStyle
            )

            // The second title goes below the first and uses the same color and style.
            Text(
                text = localizedString(string.loader_title_2),
                color = Color.Black,
                style = loaderTitleStyle
            )
        }
    }
}
