/*
 * Draws a promo bundle badge as a Compose row holding an icon and a text label. The row's
 * background has small-corner rounding at top-start and bottom-end, and small-spacing rounding at
 * the other two corners. Sizes come from AppColors, and the colors default to the Color2 promo
 * values. Each node carries a test tag exposed as a resource id so UI tests can find it.
 */
package ui.promo

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import app.color.Color2
import app.font.FontFamilyBuilder
import app.label.LabelModifier
import app.typography.TextStyleBuilder
import app.ui.AppColors

/**
 * The opt-in is required by testTagsAsResourceId in the semantics blocks below.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PromoBundleBadgeLabel(
    promoBundleText: String,
    @DrawableRes promoBundleIcon: Int,
    backgroundColor: Color = Color2.promoBackground.value,
    textColor: Color = Color2.promoText.value
) {
    val corner = AppColors.cornerSmall()
    val spacingSmall = AppColors.spacingSmall()
    val spacingMedium = AppColors.spacingMedium()
    val spacingXSmall = AppColors.spacingXSmall()

    // The LabelModifier chain is applied first, and the rounded background with the given color
    // follows it.
    Row(
        modifier = LabelModifier
            .withTertiaryBackground()
            .build()
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(
                    topStart = corner,
                    topEnd = spacingSmall,
                    bottomStart = spacingSmall,
                    bottomEnd = corner
                )
            )
            .testTag("promo_bundle_badge_label_row")
            .semantics {
                // This exposes the test tag as a resource id, so view-based UI test tools can
                // locate the row.
                testTagsAsResourceId = true
            },
        horizontalArrangement = Arrangement.spacedBy(
            spacingXSmall,
            Alignment.Start
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The start padding insets the icon from the row edge, while the row's spacedBy puts
        // spacingXSmall between icon and text.
        Image(
            painter = painterResource(promoBundleIcon),
            contentDescription = "promoBundle Icon",
            modifier = Modifier
                .padding(start = spacingMedium)
                .testTag("promo_bundle_badge_icon")
                .semantics {
                    testTagsAsResourceId = true
                }
        )

        // The top and bottom padding on the text sets the row's height, and the icon is centered
        // vertically against it.
        Text(
            text = promoBundleText,
            modifier = Modifier
                .padding(top = spacingSmall, end = spacingMedium, bottom = spacingSmall)
                .testTag("promo_bundle_badge_text")
                .semantics {
                    testTagsAsResourceId = true
                },
            color = textColor,
            style = TextStyleBuilder().withFont(FontFamilyBuilder().base().regular()).build()
        )
    }
}
