/*
 * Draws a skeleton of one offer card while the offers load. OfferListLoadingState passes the brush
 * supplied by shimmerContent to OfferItemLoadingState, which paints every placeholder block with
 * that same brush. All sizes, paddings and the corner radius come from AppColors helpers.
 */
package com.teldatec.identity.ui.loyaltycard.offers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import app.base.compose.shimmerContent
import app.ui.AppColors

// Skeleton placeholder of a single offer card, painted with the given shimmer brush.
@Composable
fun OfferItemLoadingState(brush: Brush) {
    Column(
        modifier = Modifier.width(AppColors.offerItemWidth()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Image placeholder. clip comes before background so the brush fills only the rounded
        // shape; with the order swapped, the square corners would be painted too.
        Box(
            modifier = Modifier.clip(RoundedCornerShape(AppColors.offerImageCornerRadius()))
                .background(brush)
                .size(AppColors.offerImageSize())
        )
        Column(
            modifier = Modifier.padding(AppColors.offerContentPadding()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A Spacer has no size of its own here, so its top padding alone sets the gap above
            // the text lines.
            Spacer(modifier = Modifier.padding(top = AppColors.spacerTopPadding()))
            // Two full-width title lines stacked with no gap between them.
            Box(
                modifier = Modifier.fillMaxWidth().height(AppColors.shimmerLineHeight()).background(brush)
            )
            Box(
                modifier = Modifier.fillMaxWidth().height(AppColors.shimmerLineHeight()).background(brush)
            )
            // Footer row. The align modifiers on the two children pin them to the start and end
            // edges, overriding the centre contentAlignment.
            Box(
                modifier = Modifier.fillMaxWidth().padding(top = AppColors.footerTopPadding()),
                contentAlignment = Alignment.Center
            ) {
                Box(
                    modifier = Modifier.align(Alignment.CenterStart).width(AppColors.footerItemWidth())
                        .height(AppColors.shimmerLineHeight()).background(brush)
                )
                Box(
                    modifier = Modifier.align(Alignment.CenterEnd).width(AppColors.footerItemWidth())
                        .height(AppColors.shimmerLineHeight()).background(brush)
                )
            }
        }
    }
}

@Composable
fun OfferListLoadingState() {
    // The lambda receives the shimmer brush as it and builds one card skeleton from it.
    shimmerContent { OfferItemLoadingState(brush = it) }
}
