/*
 * Renders a bordered card as a Compose UI: a tab-shaped header with a badge icon and short text,
 * then a row holding a title and subtitle beside an optional call-to-action button. Every value
 * shown comes straight from the parameters, and the only outward call is ctaAction when the button
 * is tapped. Nodes carry test tags, and the root's semantics exposes them as resource IDs so UI
 * tests can locate them by ID.
 */
package app.sollanex

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import app.ui.AppColors
import app.font.FontFamilyBuilder
import app.typography.TextStyleBuilderImpl
import dimens.AppDimens
import coil.compose.rememberAsyncImagePainter
import com.cysanex.base.R

/**
 * Stateless: it holds no remembered state beyond the image painter, so callers drive every change
 * by recomposing with new arguments; when showCta is false, ctaText and ctaAction go unused.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SollaNexContent(
    badgeUrl: String,
    badgeText: String,
    title: String,
    subTitle: String,
    showCta: Boolean,
    ctaText: String,
    ctaAction: () -> Unit,
) {
    // Background and border use the same rounded shape so the outline follows the fill, and
    // testTagsAsResourceId set here applies to every tag in the subtree.
    Column(
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .fillMaxWidth()
            .wrapContentHeight()
            .background(AppColors.surface.color, RoundedCornerShape(AppDimens.cardSpacing))
            .border(1.dp, AppColors.accent.color, RoundedCornerShape(AppDimens.cardSpacing))
            .testTag("busy_hour_cart_content"),
    ) {
        // Rounded only at top-start and bottom-end, so the strip reads as a tab tucked into the
        // card's top-left corner; wrapContentSize keeps it as wide as icon plus text.
        Row(
            modifier = Modifier
                .wrapContentSize()
                .background(
                    AppColors.accent.color,
                    RoundedCornerShape(topStart = AppDimens.cardSpacing, bottomEnd = AppDimens.cardSpacing)
                )
                .padding(AppDimens.cardSpacing),
            horizontalArrangement = Arrangement.spacedBy(AppDimens.cardSpacing),
        ) {
            // Remote badge image when a URL is given, the timer drawable otherwise
            val badgePainter: Painter = if (badgeUrl.isNotEmpty()) {
                // Coil loads the URL asynchronously; the timer drawable is shown while loading and
                // if the load fails.
                rememberAsyncImagePainter(
                    model = badgeUrl,
                    error = painterResource(id = R.drawable.timer),
                    placeholder = painterResource(id = R.drawable.timer),
                )
            } else {
                // An empty URL skips the image loader entirely.
                painterResource(id = R.drawable.timer)
            }

            // Icon applies the tint over whatever painter it gets, so a remote badge is drawn in
            // the tint color rather than its own colors.
            Icon(
                painter = badgePainter,
                contentDescription = "",
                modifier = Modifier
                    .size(AppDimens.contentSpacing)
                    .testTag("timer"),
                tint = AppColors.iconTint.color,
            )

            Text(
                modifier = Modifier.testTag("top_text"),
                style = TextStyleBuilderImpl().withFontDetail(FontFamilyBuilder().fonts().badgeText()).build(),
                text = badgeText,
            )
        }

        // Horizontal padding is wider than vertical, and bottom padding uses the small spacing to
        // keep the card compact under the text.
        Row(
            modifier = Modifier
                .padding(
                    start = AppDimens.contentSpacing,
                    end = AppDimens.contentSpacing,
                    top = AppDimens.cardSpacing,
                    bottom = AppDimens.smallSpacing,
                ),
            horizontalArrangement = Arrangement.spacedBy(AppDimens.contentSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // As the only weighted child, this column takes all width left after the button is
            // measured, whatever the weight value; with showCta false it spans the full row.
            Column(
                modifier = Modifier.weight(0.65f),
                verticalArrangement = Arrangement.spacedBy(1.dp),
            ) {
                // Each text style is built fresh from the font family chain on every
                // recomposition.
                Text(
                    modifier = Modifier.testTag("title"),
                    style = TextStyleBuilderImpl().withFontDetail(FontFamilyBuilder().fonts().titleText())
                        .build(),
                    text = title,
                )

                Text(
                    modifier = Modifier.testTag("sub_title"),
                    style = TextStyleBuilderImpl()
                        .withFontDetail(FontFamilyBuilder().fonts().subtitleText()).build(),
                    text = subTitle,
                )
            }

            // When false, the button is dropped from the layout instead of hidden, so the text
            // column expands.
            if (showCta) {
                // clickable sits before padding, so taps on the padded area also trigger
                // ctaAction, and background and border are drawn outside that padding.
                Box(
                    modifier = Modifier
                        .wrapContentSize()
                        .background(AppColors.surface.color, RoundedCornerShape(AppDimens.ctaCornerRadius))
                        .border(
                            AppDimens.ctaBorderWidth,
                            AppColors.cta.color,
                            RoundedCornerShape(AppDimens.ctaCornerRadius)
                        )
                        .clickable { ctaAction() }
                        .padding(vertical = AppDimens.smallSpacing, horizontal = AppDimens.contentSpacing)
                        .testTag("busy_hour_cta"),
                ) {
                    // Uses the title font recolored with the CTA color, matching the button
                    // border.
                    Text(
                        modifier = Modifier.testTag("sub_title"),
                        style = TextStyleBuilderImpl()
                            .withFontDetail(FontFamilyBuilder().fonts().titleText())
                            .withColor(AppColors.cta)
                            .build(),
                        text = ctaText,
                    )
                }
            }
        }
    }
}
