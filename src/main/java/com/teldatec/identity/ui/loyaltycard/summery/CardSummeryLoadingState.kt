/*
 * Draws placeholder skeletons for the card summary screens while their real content loads. The
 * placeholders are rounded blocks and bars with fixed or fractional sizes, each painted with a
 * Brush. The public-facing entry points (BarCodeLoadingState, MyClubRewardCalculatorLoadingState,
 * ShareRewardCalculatorLoadingState, CardPointSummeryLoadingState) get that brush from
 * shimmerContent themselves. RewardCalSliderConfig, RewardCalBottomBtn and
 * SpendIndicatorLoadingState instead take the brush as a parameter, so the caller decides which
 * brush they share. No state is held and the functions can be called in any order.
 */
package com.teldatec.identity.ui.loyaltycard.summery

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import app.ui.AppColors
import app.base.compose.shimmerContent
import theme.AppTheme

/**
 * Mimics the barcode card: a header area with a label block, the 100 dp tall barcode bar, and a
 * short centred caption bar below it.
 */
@Composable
internal fun BarCodeLoadingState() {

    // The lambda's brush paints every placeholder below, so all of them get the same fill.
    shimmerContent { brush ->
        Column(modifier = Modifier.fillMaxWidth()) {
            // fillMaxWidth fixes the width first, so the later size only settles the height at 120
            // dp while the box keeps the full width.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .size(120.dp),
                contentAlignment = Alignment.Center
            ) {
                // Box stacks its children, so both spacers below are centred here and the second
                // is drawn on top of the first.
                Box(
                    modifier = Modifier.size(
                        width = 300.dp,
                        height = 100.dp
                    ),
                    contentAlignment = Alignment.Center
                ) {
                    // Padding comes before the fill, so the painted area is 300-32 by 100-16, that
                    // is 268 by 84 dp.
                    Spacer(
                        modifier = Modifier
                            .padding(horizontal = 16.dp, vertical = 8.dp)
                            .fillMaxWidth()
                            .fillMaxHeight()
                            .background(
                                brush = brush, shape = RoundedCornerShape(8.dp)
                            ))
                    // The 4 dp padding sits outside the 80 by 12 dp painted bar, which overlaps
                    // the centre of the larger block above.
                    Spacer(
                        modifier = Modifier
                            .padding(all = 4.dp)
                            .size(height = 12.dp, width = 80.dp)
                            .background(
                                brush = brush, shape = RoundedCornerShape(8.dp)
                            ))
                }
            }

            /*BarCode*/
            Spacer(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .height(height = 100.dp)
                    .background(
                        brush = brush, shape = RoundedCornerShape(8.dp)
                    ))

            /*Bar Code Text*/
            Spacer(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .align(Alignment.CenterHorizontally)
                    .height(height = 12.dp)
                    .width(120.dp)
                    .background(
                        brush = brush, shape = RoundedCornerShape(8.dp)
                    ))
        }
    }

}

/**
 * Mimics a progress bar with a trailing icon, laid out in a row that takes 70% of the available
 * height.
 */
@Composable
internal fun MyClubRewardCalculatorLoadingState() {

    shimmerContent { brush ->
        Row(
            modifier = Modifier
                .fillMaxHeight(0.7f)
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            // Takes 94% of the row's width after its 16 dp side padding. For example, with 400 dp
            // of content width the bar is 376 dp, which leaves 24 dp for the square that follows.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth(0.94f)
                    .height(height = 8.dp)
                    .align(Alignment.CenterVertically)
                    .background(
                        brush = brush, shape = RoundedCornerShape(8.dp)
                    ))
            // The square is measured after the bar, so it only gets whatever width the bar has
            // left over.
            Spacer(
                modifier = Modifier
                    .size(height = 24.dp, width = 24.dp)
                    .align(Alignment.CenterVertically)
                    .background(
                        brush = brush, shape = RoundedCornerShape(8.dp)
                    ))
        }
    }
}

/**
 * A single 120 by 40 dp rounded block with 16 dp of clear space on every side.
 */
@Composable
internal fun ShareRewardCalculatorLoadingState() {

    shimmerContent { brush ->
        Spacer(
            modifier = Modifier
                .padding(all = 16.dp)
                .size(height = 40.dp, width = 120.dp)
                .background(
                    brush = brush, shape = RoundedCornerShape(8.dp)
                ))
    }
}

/**
 * Emits two bars with no layout of its own, so the caller's layout decides how they are placed.
 * The caller's brush is used, so these bars only match other placeholders when that same brush is
 * passed in.
 */
@Composable
internal fun RewardCalSliderConfig(
    brush: Brush
) {
    // Height comes from AppColors.mediumSpacing rather than a literal value, so changing that
    // constant resizes this bar.
    Box(
        modifier = Modifier
            .width(212.dp)
            .height(AppColors.mediumSpacing)
            .background(brush = brush)
    )
    // The top padding from sliderTopPadding separates this thinner bar from the one above when the
    // parent stacks them.
    Box(
        modifier = Modifier
            .padding(top = AppColors.sliderTopPadding)
            .width(212.dp)
            .height(AppColors.smallSpacing)
            .background(brush = brush)
    )
}

/**
 * Two equally sized button placeholders pinned to the left and right edges of a padded full-width
 * box.
 */
@Composable
internal fun RewardCalBottomBtn(
    brush: Brush
) {
    // The four padding values are applied in start, top, end, bottom order.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                AppColors.horizontalPadding,
                AppColors.verticalPadding,
                AppColors.horizontalPadding,
                AppColors.verticalPadding
            )
    ) {
        // CenterStart and CenterEnd place the two boxes at opposite edges. If buttonWidth is more
        // than half the inner width, they overlap.
        Box(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(top = AppColors.smallSpacing)
                .width(AppColors.buttonWidth)
                .height(AppColors.buttonHeight)
                .background(brush = brush)
        )
        // Modifier order differs from the box above, but both boxes end up with the same top
        // offset and size.
        Box(
            modifier = Modifier
                .padding(top = AppColors.smallSpacing)
                .align(Alignment.CenterEnd)
                .width(AppColors.buttonWidth)
                .height(AppColors.buttonHeight)
                .background(brush = brush)
        )
    }
}

/**
 * A square indicator next to three text lines on a card-coloured row, painted with the caller's
 * brush.
 */
@Composable
internal fun SpendIndicatorLoadingState(
    brush: Brush
) {
    // Padding is applied before the background, so the vertical mediumSpacing margins stay
    // uncoloured.
    Row(
        modifier = Modifier
            .padding(top = AppColors.mediumSpacing, bottom = AppColors.mediumSpacing)
            .background(color = AppTheme.colors.cardBackground)
            .wrapContentSize(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        /*Indicator*/
        Box(
            modifier = Modifier
                .size(86.dp, 86.dp)
                .background(brush = brush)
        )

        /*Text lines*/
        Column(
            modifier = Modifier
                .wrapContentSize()
                .padding(start = AppColors.startPadding)
        ) {
            // The first line has no top padding, so lineSpacing only appears between the lines.
            Box(
                modifier = Modifier
                    .size(110.dp, AppColors.lineHeight)
                    .background(brush = brush)
            )
            // Same size as the line above, offset by lineSpacing.
            Box(
                modifier = Modifier
                    .padding(top = AppColors.lineSpacing)
                    .size(110.dp, AppColors.lineHeight)
                    .background(brush = brush)
            )
            // The third line repeats the same size and offset as the second.
            Box(
                modifier = Modifier
                    .padding(top = AppColors.lineSpacing)
                    .size(110.dp, AppColors.lineHeight)
                    .background(brush = brush)
            )
        }
    }
}

/**
 * Mimics a points summary: a centred title, a paragraph of lines and a full-width button, with 20
 * dp between the three groups.
 */
@Composable
internal fun CardPointSummeryLoadingState() {
    shimmerContent { brush ->
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            /*Title case*/
            Spacer(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .height(height = 16.dp)
                    .width(136.dp)
                    .background(
                        brush = brush, shape = RoundedCornerShape(4.dp)
                    ))

            /*Description view*/
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                /*Multi line row*/
                for (i in 0..2){
                    // 0..2 is inclusive, so this runs three times. The 70%-wide line after the
                    // loop makes four lines in total, spaced 8 dp apart.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(height = 10.dp)
                            .background(brush = brush, shape = RoundedCornerShape(4.dp)))
                }

                /*Multi line row*/
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth(0.7f)
                        .height(height = 10.dp)
                        .background(brush = brush, shape = RoundedCornerShape(4.dp)))
            }

            /*Button*/
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
                    .height(height = 44.dp)
                    .background(
                        brush = brush, shape = RoundedCornerShape(8.dp)
                    ))
        }
    }

}
