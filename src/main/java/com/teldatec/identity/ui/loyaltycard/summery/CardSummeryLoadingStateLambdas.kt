/*
 * Holds four composable lambdas that take a shimmer Brush and draw grey skeleton bars in place of
 * loaded content. Every bar is a Box sized either by a fixed dp value or by an AppColors dimension
 * call, and filled with the brush it is given. All bars therefore share the one brush the caller
 * passes in. The second and third lambdas also call RewardCalSliderConfig and RewardCalBottomBtn
 * with the same brush, and the third calls SpendIndicatorLoadingState too. Padding sits before
 * size and background in each modifier chain, so every gap stays unpainted.
 */
package com.teldatec.identity.ui.loyaltycard.summery

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import app.color.Color2
import app.ui.AppColors

// Shimmer placeholder: two centered bars
internal val `lambda-1`: @Composable (Brush) -> Unit =
    { shimmerBrush: Brush ->
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Upper bar, 210.dp wide. The Column's horizontal alignment centers it; its own
            // modifier does not.
            Box(
                modifier = Modifier
                    .width(210.dp)
                    .height(AppColors.titleHeight())
                    .background(brush = shimmerBrush)
            )

            // The padding comes before width and height, so the spacingSmall() gap above stays
            // unpainted and the 94.dp bar keeps its full spacingMedium() height.
            Box(
                modifier = Modifier
                    .padding(top = AppColors.spacingSmall())
                    .width(94.dp)
                    .height(AppColors.spacingMedium())
                    .background(brush = shimmerBrush)
            )
        }
    }

// Shimmer placeholder for the card summary, followed by the reward calculator placeholders
internal val `lambda-2`: @Composable (Brush) -> Unit =
    { shimmerBrush: Brush ->
        Column(
            modifier = Modifier
                .background(color = Color2.surface.color)
                .padding(bottom = AppColors.spacingLarge()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally)
        {
            // The top and bottom spacingMedium() padding sits outside the painted titleWidth() by
            // spacingLarge() bar. The enclosing Column sets its background before its bottom
            // padding, so the surface color also fills that padding.
            Box(
                modifier = Modifier
                    .padding(top = AppColors.spacingMedium(), bottom = AppColors.spacingMedium())
                    .width(AppColors.titleWidth())
                    .height(AppColors.spacingLarge())
                    .background(brush = shimmerBrush)
            )

            // This full-width Box has spacingLarge() padding on its start, top and end sides. It
            // has no background, so only its two Columns paint, and its height follows the taller
            // of them.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = AppColors.spacingLarge(),
                        top = AppColors.spacingLarge(),
                        end = AppColors.spacingLarge()
                    )
            )
            {
                // Box children overlap by default. Aligning this Column to CenterStart and the
                // next one to CenterEnd pins the two bar pairs to opposite edges.
                Column(
                    modifier = Modifier.align(Alignment.CenterStart),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A labelWidth() by spacingMedium() bar. The same size appears again in the
                    // end column and in the fourth lambda.
                    Box(
                        modifier = Modifier
                            .width(AppColors.labelWidth())
                            .height(AppColors.spacingMedium())
                            .background(brush = shimmerBrush)
                    )
                    // A 42.dp bar placed spacingSmall() below the first one. The Column's Start
                    // alignment keeps it flush with the bar above.
                    Box(
                        modifier = Modifier
                            .padding(top = AppColors.spacingSmall())
                            .width(42.dp)
                            .height(AppColors.valueHeight())
                            .background(brush = shimmerBrush)
                    )
                }

                // Mirrors the start column. Alignment.End right-aligns the 42.dp bar under the
                // labelWidth() bar.
                Column(
                    modifier = Modifier.align(Alignment.CenterEnd),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.End
                ) {
                    // Same size as the start column's top bar, so both sides match.
                    Box(
                        modifier = Modifier
                            .width(AppColors.labelWidth())
                            .height(AppColors.spacingMedium())
                            .background(brush = shimmerBrush)
                    )
                    // Right-aligned 42.dp bar with an unpainted spacingSmall() gap above it.
                    Box(
                        modifier = Modifier
                            .padding(top = AppColors.spacingSmall())
                            .width(42.dp)
                            .height(AppColors.valueHeight())
                            .background(brush = shimmerBrush)
                    )
                }
            }

            // Three 90.dp tiles, centered. The Row's spacingLarge() padding on all sides insets
            // them from the Column edges. For example, the content is 270.dp wide plus two
            // spacingMedium() gaps.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppColors.spacingLarge()),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            )
            {
                // Every tile has tileHeight() and a spacingSmall() top offset, so the painted tops
                // of all three line up.
                Box(
                    modifier = Modifier
                        .padding(top = AppColors.spacingSmall())
                        .width(90.dp)
                        .height(AppColors.tileHeight())
                        .background(brush = shimmerBrush)
                )
                // The start padding of spacingMedium() forms the gap from the first tile. It stays
                // unpainted because it comes before the background.
                Box(
                    modifier = Modifier
                        .padding(start = AppColors.spacingMedium(), top = AppColors.spacingSmall())
                        .width(90.dp)
                        .height(AppColors.tileHeight())
                        .background(brush = shimmerBrush)
                )
                // This Row is the last child of the surface-colored Column. The
                // RewardCalSliderConfig and RewardCalBottomBtn calls after the Column are emitted
                // into the caller's layout, outside the surface background and the bottom padding.
                Box(
                    modifier = Modifier
                        .padding(start = AppColors.spacingMedium(), top = AppColors.spacingSmall())
                        .width(90.dp)
                        .height(AppColors.tileHeight())
                        .background(brush = shimmerBrush)
                )
            }
        }

        //Row 1: Reward Cal, money, Total Points
        RewardCalSliderConfig(shimmerBrush)
        //Row# 2 Amount and circular Progress Loyalty
        RewardCalBottomBtn(shimmerBrush)
    }

// Shimmer placeholder for the spend meter and the reward calculator
internal val `lambda-3`: @Composable (Brush) -> Unit =
    { shimmerBrush: Brush ->
        //Spend Meter
        Box(
            modifier = Modifier
                .padding(top = AppColors.valueHeight())
                .width(AppColors.titleWidth())
                .height(AppColors.spacingLarge())
                .background(brush = shimmerBrush)
        )
        SpendIndicatorLoadingState(shimmerBrush)

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally)
        {
            // The spend meter bar and SpendIndicatorLoadingState above are emitted into the
            // caller's layout. Only the children from here on are centered by this Column. This
            // bar spans the full width at barHeight().
            Box(
                modifier = Modifier
                    .padding(top = AppColors.spacingMedium(), bottom = AppColors.spacingMedium())
                    .fillMaxWidth()
                    .height(AppColors.barHeight())
                    .background(brush = shimmerBrush)
            )

            // Five segment bars in a full-width Row. They use the same spacingMedium() vertical
            // padding as the bar above.
            Row(
                modifier = Modifier
                    .padding(top = AppColors.spacingMedium(), bottom = AppColors.spacingMedium())
                    .fillMaxWidth()
            )
            {
                // Each segment has weight 0.15f, and weights are relative, so each one gets 0.15 /
                // 0.75, which is one fifth of the width. The Row measures weighted children at
                // that fixed share, so the share, not segmentWidth(), sets the box width.
                Box(
                    modifier = Modifier
                        .weight(0.15f)
                        .width(AppColors.segmentWidth())
                        .height(AppColors.barHeight())
                        .background(brush = shimmerBrush)
                )
                // The spacingXSmall() start padding sits inside this fifth and forms the gap. As a
                // result this painted bar is spacingXSmall() narrower than the first one.
                Box(
                    modifier = Modifier
                        .weight(0.15f)
                        .padding(start = AppColors.spacingXSmall())
                        .width(AppColors.segmentWidth())
                        .height(AppColors.barHeight())
                        .background(brush = shimmerBrush)
                )
                // Third segment: an equal fifth of the Row, less its spacingXSmall() start gap.
                Box(
                    modifier = Modifier
                        .weight(0.15f)
                        .padding(start = AppColors.spacingXSmall())
                        .width(AppColors.segmentWidth())
                        .height(AppColors.barHeight())
                        .background(brush = shimmerBrush)
                )
                // Fourth segment, built the same way as the second and third.
                Box(
                    modifier = Modifier
                        .weight(0.15f)
                        .padding(start = AppColors.spacingXSmall())
                        .width(AppColors.segmentWidth())
                        .height(AppColors.barHeight())
                        .background(brush = shimmerBrush)
                )
                // Padding comes before weight here, but weight only sets parent data for the Row,
                // so this segment lays out like the others. Unlike in the second lambda, the
                // RewardCal calls after this Row stay inside the centered Column.
                Box(
                    modifier = Modifier
                        .padding(start = AppColors.spacingXSmall())
                        .weight(0.15f)
                        .width(AppColors.segmentWidth())
                        .height(AppColors.barHeight())
                        .background(brush = shimmerBrush)
                )
            }

            //Row 1: Reward Cal, money, Total Points
            RewardCalSliderConfig(shimmerBrush)
            //Row# 2 Amount and circular Progress Loyalty
            RewardCalBottomBtn(shimmerBrush)

        }

    }

// Shimmer placeholder: two value columns separated by a small dot
internal val `lambda-4`: @Composable (Brush) -> Unit =
    { shimmerBrush: Brush ->
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        )
        {
            // Left column of two right-aligned bars. The Row has no modifier, so it wraps the two
            // columns, the dot and the two spacers.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End
            ) {
                // A labelWidth() by spacingMedium() bar, the same size as the label bars in the
                // second lambda.
                Box(
                    modifier = Modifier
                        .width(AppColors.labelWidth())
                        .height(AppColors.spacingMedium())
                        .background(brush = shimmerBrush)
                )
                // A 42.dp bar placed spacingSmall() below the bar above and right-aligned by the
                // Column.
                Box(
                    modifier = Modifier
                        .padding(top = AppColors.spacingSmall())
                        .width(42.dp)
                        .height(AppColors.valueHeight())
                        .background(brush = shimmerBrush)
                )
            }

            // A Spacer with only start padding takes that padding as its width. This gives a
            // spacingMedium() gap before the dot.
            Spacer(modifier = Modifier.padding(start = AppColors.spacingMedium()))
            // A square dot, spacingXSmall() on each side. The Row centers it vertically between
            // the columns.
            Box(
                modifier = Modifier
                    .width(AppColors.spacingXSmall())
                    .height(AppColors.spacingXSmall())
                    .background(brush = shimmerBrush)
            )
            // The matching spacingMedium() gap after the dot keeps it midway between the two
            // columns.
            Spacer(modifier = Modifier.padding(start = AppColors.spacingMedium()))

            // Right column. Its top bar uses amountWidth() rather than labelWidth(), so the two
            // columns can differ in width.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End
            ) {
                // Top bar, amountWidth() wide and spacingMedium() tall.
                Box(
                    modifier = Modifier
                        .width(AppColors.amountWidth())
                        .height(AppColors.spacingMedium())
                        .background(brush = shimmerBrush)
                )
                // This Spacer has only start padding, so in a Column it adds width but no height.
                // The vertical gap below comes from the next bar's top padding.
                Spacer(modifier = Modifier.padding(start = AppColors.spacingSmall()))
                // Its width is barHeight() and its height is valueHeight(). It sits spacingSmall()
                // below the bar above and is right-aligned by the Column.
                Box(
                    modifier = Modifier
                        .padding(top = AppColors.spacingSmall())
                        .width(AppColors.barHeight())
                        .height(AppColors.valueHeight())
                        .background(brush = shimmerBrush)
                )
            }
        }
    }
