/*
 * Draws the shimmer skeleton shown in place of category rows while data loads. It stacks five
 * sections in a column, each with a title bar and a short bar above a row of five 96 by 108 dp
 * placeholder tiles. A single brush from ShimmerBrush paints every placeholder. Each tile is
 * framed by itemMargin on both sides, giving it the same horizontal footprint as a CategoryBox.
 */
package app.category.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.jalladex.carrefouruae.R
import app.ui.AppColors
import app.productscan.view.ShimmerBrush

@Composable
fun CategoryLoading() {
    // Created once here and passed to every placeholder below, so all bars and tiles draw with the
    // same brush instance.
    val brush = ShimmerBrush()
    Column(
        Modifier
            .fillMaxHeight()
            .background(colorResource(R.color.colorF7F8F9))
            .padding(AppColors.horizontalMargin(), 0.dp, AppColors.horizontalMargin(), 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The section count is fixed because no data exists yet to say how many categories will
        // appear.
        repeat(5) {
            // Placeholder for the category title row
            Row(
                modifier = Modifier
                    .padding(AppColors.itemMargin(), AppColors.rowTopMargin(), AppColors.itemMargin(), 0.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // This long bar stands in for the category title and is sized by barHeight and
                // barWidth.
                Spacer(
                    modifier = Modifier
                        .height(AppColors.barHeight())
                        .width(AppColors.barWidth())
                        .background(brush = brush),
                )

                // SpaceBetween pushes this short 50 dp bar to the far end of the row; its height
                // reuses topSpacing rather than barHeight.
                Spacer(
                    modifier = Modifier
                        .height(AppColors.topSpacing())
                        .width(50.dp)
                        .background(brush = brush),
                )
            }
            // Placeholder for the row of category boxes
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = AppColors.topSpacing(),
                        bottom = AppColors.bottomSpacing()
                    ),
            ) {
                // Each tile contributes itemMargin + 96 dp + itemMargin, so neighbouring tiles end
                // up two itemMargins apart.
                repeat(5) {
                    // Together with the trailing spacer, this mirrors the left and right
                    // itemMargin padding that CategoryBox puts around its 96 dp body.
                    Spacer(modifier = Modifier.width(AppColors.itemMargin()))
                    Spacer(
                        modifier = Modifier
                            .width(96.dp)
                            .height(108.dp)
                            .background(brush = brush),
                    )
                    Spacer(modifier = Modifier.width(AppColors.itemMargin()))
                }
            }
        }
    }
}
