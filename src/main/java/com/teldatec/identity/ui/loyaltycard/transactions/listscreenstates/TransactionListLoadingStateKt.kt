/*
 * Renders a skeleton of the transaction list while data loads. transactionListLoadingState opens a
 * shimmerContent scope, takes the Brush it receives and stacks five detailUI rows in a padded
 * Column. Each row is drawn only from Dimens sizes and that brush.
 */
package com.teldatec.identity.ui.loyaltycard.transactions.listscreenstates

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import dimens.Dimens
import app.base.compose.shimmerContent

// Shimmering placeholder list shown while the transactions are loading.
@Composable
fun transactionListLoadingState() {
    // shimmerContent supplies the brush, and every row paints with that same brush, so all
    // placeholders shimmer in step.
    shimmerContent {
        // The Column is padded at start, end and bottom only, because each row opens with its own
        // top spacing.
        Column(
            modifier = Modifier.padding(
                start = Dimens.spacing,
                end = Dimens.spacing,
                bottom = Dimens.spacing
            )
        ) {
            // The row count is fixed at five by these calls and does not depend on any data.
            detailUI(it)
            detailUI(it)
            detailUI(it)
            detailUI(it)
            detailUI(it)
        }
    }
}

// One placeholder row: a short title line followed by a full-width rounded bar.
@Composable
fun detailUI(brush: Brush) {
    Column(modifier = Modifier) {
        // A Spacer with no size is as tall as its padding. Together with the title box's own top
        // padding, this leaves twice Dimens.spacing above each title line.
        Spacer(modifier = Modifier.padding(top = Dimens.spacing))
        Box(
            modifier = Modifier
                .padding(top = Dimens.spacing)
                .height(Dimens.textLineHeight)
                .width(Dimens.textLineWidth)
                .background(brush)
        )
        Spacer(modifier = Modifier.padding(top = Dimens.spacing))
        // The bar's rounded corners come from the shape passed to background. fillMaxWidth makes
        // the bar span the width left inside the list's start and end padding.
        Box(
            modifier = Modifier
                .height(Dimens.barHeight)
                .fillMaxWidth()
                .background(brush, RoundedCornerShape(CornerSize(Dimens.cornerRadius)))
                .clip(RoundedCornerShape(CornerSize(Dimens.cornerRadius)))
        )
    }
}
