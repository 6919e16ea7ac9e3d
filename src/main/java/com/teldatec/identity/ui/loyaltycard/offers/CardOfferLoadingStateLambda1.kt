/*
 * Builds a skeleton for the card offers section from fixed-size boxes. Every placeholder is filled
 * with the single Brush the caller passes in, so they all share one fill. Sizes and gaps come from
 * AppColors dimension functions, and drawing each item placeholder is left to
 * OfferItemLoadingState.
 */
package com.teldatec.identity.ui.loyaltycard.offers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import app.ui.AppColors

// Loading placeholder: two header bars and three offer item placeholders, all painted with the given brush.
@Composable
fun CardOfferLoadingStateLambda1(it: Brush) {
    // The horizontal inset applies to both the header and the item row, so their edges line up.
    Column(
        modifier = Modifier.padding(start = AppColors.spacing(), end = AppColors.spacing()),
    ) {
        // The two header bars are aligned to opposite ends of a full-width Box, so any spare width
        // falls between them.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppColors.spacing(), bottom = AppColors.spacing()),
        ) {
            Box(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .width(AppColors.startPlaceholderWidth())
                    .height(AppColors.placeholderHeight())
                    .background(it)
            )
            Box(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .width(AppColors.endPlaceholderWidth())
                    .height(AppColors.placeholderHeight())
                    .background(it)
            )
        }
        // Three item placeholders are spaced by AppColors.spacing(), and wrapContentHeight sizes
        // the row to its tallest item.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.spacedBy(AppColors.spacing()),
        ) {
            OfferItemLoadingState(it)
            OfferItemLoadingState(it)
            OfferItemLoadingState(it)
        }
    }
}
