/*
 * Renders an informational banner: a bordered, rounded row with a tinted icon, a title above a
 * description, and an optional trailing text button. Colours come from Color2 info tokens, sizes
 * from Dimens, and each text style is built through TextStyleBuilderImpl. The action is shown only
 * when the caller passes both a label and a click handler.
 */
package app.cart.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.button.MafRadius
import app.color.Color2
import app.font.FontFamilyBuilder
import app.typography.TextStyleBuilderImpl
import dimens.Dimens

/**
 * startIcon must be a drawable resource id; ctaLabel and onCtaClick default to null, which gives a
 * banner with no action.
 */
@Composable
fun CartInfoComponent(
    modifier: Modifier = Modifier,
    @DrawableRes startIcon: Int,
    titleText: String,
    descriptionText: String,
    ctaLabel: String? = null,
    onCtaClick: (() -> Unit)? = null
) {
    // The caller's modifier is applied first, then the banner's own styling. Background and border
    // are drawn before the padding, so they cover the full width. Padding is given as start, top,
    // end, bottom, which leaves a smaller spacingSmall gap on the end side.
    Row(
        modifier = modifier.then(
            Modifier
                .testTag("cart_info_component")
                .background(
                    Color2.infoBackground.value,
                    RoundedCornerShape(MafRadius.Dp8Radius.value)
                )
                .border(
                    BorderStroke(1.dp, Color2.infoBorder.value),
                    shape = RoundedCornerShape(MafRadius.Dp8Radius.value)
                )
                .fillMaxWidth()
                .padding(
                    Dimens.paddingHorizontal,
                    Dimens.paddingVertical(),
                    Dimens.spacingSmall,
                    Dimens.paddingVertical()
                )
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painterResource(id = startIcon),
            contentDescription = "",
            modifier = Modifier.testTag("start_icon").size(Dimens.iconSize),
            tint = Color2.infoIcon.value
        )

        // weight(1f) lets the text take whatever width the icon and trailing element leave, so
        // long text wraps instead of pushing them off screen.
        Column(
            modifier = Modifier.weight(1f).padding(
                start = Dimens.paddingHorizontal, end = Dimens.spacingSmall
            )
        ) {
            // The title uses the heading font and the description the body font. Both are coloured
            // infoText, and their styles are rebuilt on every recomposition because nothing is
            // remembered.
            Text(
                text = titleText,
                modifier = Modifier.testTag("title_text"),
                style = TextStyleBuilderImpl().withFontDetail(FontFamilyBuilder().fontFamily().heading())
                    .withColor(Color2.infoText).build()
            )
            Spacer(Modifier.height(Dimens.spacingSmall))
            Text(
                text = descriptionText,
                modifier = Modifier.testTag("description_text"),
                style = TextStyleBuilderImpl().withFontDetail(FontFamilyBuilder().fontFamily().body())
                    .withColor(Color2.infoText).build()
            )
        }
        // Both values must be non-null. For example, a label with a null callback shows no button
        // and takes the else branch.
        if (ctaLabel != null && onCtaClick != null) {
            TextButton(
                onClick = onCtaClick, modifier = Modifier.testTag("button")
            ) {
                Text(
                    text = ctaLabel, style = TextStyleBuilderImpl().withFontDetail(
                        FontFamilyBuilder().fontFamily().heading()
                    ).withColor(Color2.infoText).build()
                )
            }
        } else {
            // With no button, a square the size of the icon still fills the end of the row, so the
            // text column is not stretched to the edge.
            Spacer(Modifier.size(Dimens.iconSize))
        }
    }
}
