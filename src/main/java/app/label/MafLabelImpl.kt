/*
 * Draws rounded, colored text labels in three sizes with Jetpack Compose. Each composable builds a
 * Row that starts from a size preset in LabelSizes and adds a background in the LabelVariant
 * color, drawn in a rounded shape whose four corners the caller can set one by one. When text is
 * given, it places a Text inside, colored by the LabelTextVariant and styled with a font detail
 * from FontFamilyBuilder. The three sizes differ only in preset, padding and font detail.
 */
package app.label

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.material3.Text
import app.font.FontFamilyBuilder
import app.typography.TextStyleBuilderImpl
import app.ui.AppColors

internal object MafLabelImpl {

    /**
     * Initialized once, on first access to this object, by calling PricingContext.key().
     */
    val labelKey: Int =
        PricingContext.key()

    // The four Dp parameters are corner radii: start = top-start, top = top-end,
    // end = bottom-start, bottom = bottom-end.
    @Composable
    fun LargeLabel(
        labelColor: LabelVariant,
        labelTextColor: LabelTextVariant,
        label: String?,
        start: Dp = AppColors.labelCornerRadius,
        top: Dp = AppColors.labelCornerRadius,
        end: Dp = AppColors.labelCornerRadius,
        bottom: Dp = AppColors.labelCornerRadius,
    ) {
        // RoundedCornerShape takes its corners in the order topStart, topEnd, bottomEnd,
        // bottomStart, so bottom is passed third and end fourth. Swapping those two arguments
        // would swap the two bottom corners. For example, bottom = 0.dp squares only the
        // bottom-end corner.
        Row(
            modifier = LabelSizes.large.modifier.background(
                labelColor.style.color,
                RoundedCornerShape(start, top, bottom, end)
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With a null label the Row still paints its background with nothing inside, so it
            // takes whatever size the LabelSizes modifier gives it.
            if (label != null) {
                // The text style comes from a fresh builder each time this body runs, and
                // largeLabel is the font detail only this size uses.
                Text(
                    label,
                    modifier = Modifier.padding(
                        horizontal = AppColors.largeLabelHorizontalPadding,
                        vertical = AppColors.largeLabelVerticalPadding,
                    ),
                    color = labelTextColor.style.color,
                    style = TextStyleBuilderImpl()
                        .withFontDetail(
                            FontFamilyBuilder().fontDetails().largeLabel()
                        )
                        .build()
                )
            }
        }
    }

    /**
     * Same layout as LargeLabel except for the tiny size preset, the smallLabel font detail and
     * horizontal-only text padding.
     */
    @Composable
    fun TinyLabel(
        labelColor: LabelVariant,
        labelTextColor: LabelTextVariant,
        label: String?,
        start: Dp = AppColors.labelCornerRadius,
        top: Dp = AppColors.labelCornerRadius,
        end: Dp = AppColors.labelCornerRadius,
        bottom: Dp = AppColors.labelCornerRadius,
    ) {
        // The same corner mapping as in LargeLabel applies: bottom goes third and end fourth.
        Row(
            modifier = LabelSizes.tiny.modifier.background(
                labelColor.style.color,
                RoundedCornerShape(start, top, bottom, end)
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (label != null) {
                // This size pads only horizontally, while the other two sizes also pad vertically.
                Text(
                    label,
                    modifier = Modifier.padding(horizontal = AppColors.tinyLabelHorizontalPadding),
                    color = labelTextColor.style.color,
                    style = TextStyleBuilderImpl()
                        .withFontDetail(
                            FontFamilyBuilder().fontDetails().smallLabel()
                        )
                        .build()
                )
            }
        }
    }

    /**
     * Shares the smallLabel font detail with TinyLabel but uses the xxSmall size preset and adds
     * vertical text padding.
     */
    @Composable
    fun XXSmallLabel(
        labelColor: LabelVariant,
        labelTextColor: LabelTextVariant,
        label: String?,
        start: Dp = AppColors.labelCornerRadius,
        top: Dp = AppColors.labelCornerRadius,
        end: Dp = AppColors.labelCornerRadius,
        bottom: Dp = AppColors.labelCornerRadius,
    ) {
        Row(
            modifier = LabelSizes.xxSmall.modifier.background(
                labelColor.style.color,
                RoundedCornerShape(start, top, bottom, end)
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (label != null) {
                // A null label skips this Text, leaving only the colored, rounded background.
                Text(
                    label,
                    modifier = Modifier.padding(
                        horizontal = AppColors.xxSmallLabelHorizontalPadding,
                        vertical = AppColors.xxSmallLabelVerticalPadding,
                    ),
                    color = labelTextColor.style.color,
                    style = TextStyleBuilderImpl()
                        .withFontDetail(
                            FontFamilyBuilder().fontDetails().smallLabel()
                        )
                        .build()
                )
            }
        }
    }

}
