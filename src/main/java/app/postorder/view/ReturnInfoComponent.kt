/*
 * Draws an information banner with a leading icon and wrapping text on a rounded, coloured
 * background. Two presets pick the icon, string and colours, one error-styled for the
 * not-returnable note and one warning-styled for the return-option note. Both delegate to
 * ReturnInfoComponent, which holds all of the layout. The text colour is passed as Color2 so the
 * same value can tint the icon and style the text.
 */
package app.postorder.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.button.MafRadius
import app.color.Color2
import app.typography.TextStyleBuilderImpl
import app.font.FontFamilyBuilder
import app.ui.AppColors
import com.jalladex.carrefouruae.address.R as AddressR
import com.jalladex.carrefouruae.landeria.R as LandeRiaR
import com.teldatec.features.postorder.R
import androidx.compose.foundation.shape.RoundedCornerShape

@Composable
fun NonReturnableInfoComposable() {
    ReturnInfoComponent(
        iconRes = AddressR.drawable.ic_warning_octa_thick,
        descriptionText = stringResource(R.string.note_item_not_returnable),
        backgroundColor = Color2.errorBackground().color,
        textColor = Color2.errorText()
    )
}

@Composable
fun ReturnInfoComposable() {
    ReturnInfoComponent(
        iconRes = LandeRiaR.drawable.ic_warning,
        descriptionText = stringResource(R.string.note_return_option_usage),
        backgroundColor = Color2.warningBackground().color,
        textColor = Color2.warningText()
    )
}

/**
 * backgroundColor is a raw Compose Color, while textColor stays a Color2 because the text style
 * builder takes Color2 and the icon tint unwraps its color.
 */
@Composable
fun ReturnInfoComponent(
    modifier: Modifier = Modifier,
    iconRes: Int,
    descriptionText: String,
    backgroundColor: Color,
    textColor: Color2
) {
    // Modifier order matters: background is applied before padding, so the rounded fill covers the
    // padded area. The traversal-group semantics make screen readers move through the icon and
    // text as one group.
    Row(
        modifier = modifier
            .semantics { isTraversalGroup = true }
            .testTag("cart_info_component")
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(MafRadius.Dp8Radius.value)
            )
            .fillMaxWidth()
            .padding(
                start = AppColors.horizontalPadding,
                top = AppColors.verticalPadding,
                end = AppColors.endPadding,
                bottom = AppColors.verticalPadding
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Sized by AppColors.iconSize and tinted with the text colour so the icon matches the
        // text.
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = "",
            modifier = Modifier
                .testTag("start_icon")
                .size(AppColors.iconSize),
            tint = textColor.color
        )
        // weight(1f) gives the text column all the width left after the icon, so long descriptions
        // wrap instead of pushing the icon out of the row.
        Column(
            modifier = Modifier.weight(1f).padding(
                start = AppColors.horizontalPadding,
                end = AppColors.endPadding
            ).testTag("description_column")
        ) {
            Text(
                text = descriptionText,
                modifier = Modifier.testTag("description_text").fillMaxWidth(),
                style = TextStyleBuilderImpl()
                    .withFontDetail(FontFamilyBuilder().build().body())
                    .withColor(textColor).build()
            )
        }
    }
}
