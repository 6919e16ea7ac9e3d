/*
 * Renders a returns panel as a Compose column: a centred bold title, a start-aligned description,
 * a tappable contact row with an email icon and label, and a full-width button. The composable
 * holds no state. It only wires the two caller callbacks, contactUsClick to the row and ctaClick
 * to the button, and builds every text style on each composition from TextStyleBuilderImpl and
 * FontFamilyBuilder. Colours come from Color2.primary(). A single 0.12-alpha copy of it is made
 * first and reused for two of the button's colour slots.
 */
package app.postorder.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.button.ButtonColorImpl
import app.button.ButtonCornersImpl
import app.button.MafButtonImpl
import app.button.MafRadius
import app.color.Color2
import app.font.FontFamilyBuilder
import app.impression.composeFormattedStringResource as appStringResource
import app.typography.TextStyleBuilderImpl
import app.ui.AppColors
import com.teldatec.features.postorder.R

/**
 * Neither callback is invoked during composition. Each one is only handed to a click target and
 * runs when that target is tapped.
 */
@Composable
fun getSerialReturnerComposeView(
    contactUsClick: () -> Unit,
    ctaClick: () -> Unit
) {
    // The primary colour with alpha 0.12 is computed once, so the second and third arguments of
    // customButtonColor below receive the same value.
    val primaryColorWith12Percent = Color2.primary()
    .withAlpha(0.12f)

    // Children align to the start edge. The title still looks centred because it fills the width
    // and centres its own text.
    Column(
        modifier = Modifier.padding(AppColors.screenPadding()),
        horizontalAlignment = Alignment.Start
    ) {
        // The title shares R.string.return_items with the button label at the bottom, so changing
        // that resource changes both texts.
        Text(
            text = appStringResource(R.string.return_items),
            modifier = Modifier
                .fillMaxWidth()
                .testTag("return_item"),
            textAlign = TextAlign.Center,
            style = TextStyleBuilderImpl()
                .withFontDetail(
                    FontFamilyBuilder().build().bold()
                ).build()
        )
        // The itemSpacing top padding separates the description from the title. Its text is
        // start-aligned, unlike the centred title.
        Text(
            text = appStringResource(R.string.customer_support_desc),
            modifier = Modifier
                .padding(top = AppColors.itemSpacing())
                .fillMaxWidth()
                .testTag("customer_support_desc"),
            textAlign = TextAlign.Start,
            style = TextStyleBuilderImpl()
                .withFontDetail(
                    FontFamilyBuilder().build().regular()
                ).build()
        )
        // The modifier order matters. Padding comes before clickable, so taps land only inside the
        // padded bounds, and the padding ring around the row does not call contactUsClick.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = AppColors.screenPadding(),
                    top = AppColors.rowPadding(),
                    end = AppColors.screenPadding(),
                    bottom = AppColors.rowPadding()
                )
                .clickable(
                    onClick = contactUsClick
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon size reuses itemSpacing, so changing that spacing also resizes the icon.
            // The drawable comes from a different module's R class than the strings.
            Image(
                painter = painterResource(id = com.cysanex.base.R.drawable.ic_email_blue),
                contentDescription = "",
                modifier = Modifier
                    .size(AppColors.itemSpacing())
                    .testTag("ic_email_blue")
            )
            // The label takes the rest of the row width after the icon and its start padding. It
            // uses medium weight in the primary colour.
            Text(
                text = appStringResource(
                    com.jalladex.carrefouruae.landeria.R.string.contact_us_title
                ),
                modifier = Modifier
                    .padding(
                        start = AppColors.screenPadding()
                    )
                    .fillMaxWidth()
                    .testTag("contact_us_title"),
                textAlign = TextAlign.Start,
                style = TextStyleBuilderImpl()
                    .withFontDetail(
                        FontFamilyBuilder().build().medium()
                    )
                    .withColor(
                        Color2.primary()
                    ).build()
            )
        }
        // The colours are passed in the order primary, tinted, tinted. The returned object also
        // supplies the border stroke that the button uses below.
        val buttonColors = ButtonColorImpl().customButtonColor(
            Color2.primary(),
            primaryColorWith12Percent,
            primaryColorWith12Percent
        )
        // The button fills the width, is always enabled, rounds its corners with
        // MafRadius.Dp8Radius, and calls ctaClick when tapped. Its content repeats the title
        // string.
        MafButtonImpl().defaultButton(
            buttonSize = Modifier.fillMaxWidth(),
            buttonColor = buttonColors,
            enabled = true,
            borderStroke = buttonColors.stroke,
            buttonShape = ButtonCornersImpl.withRadius(MafRadius.Dp8Radius),
            buttonClickListener = ctaClick,
            contentPadding = PaddingValues(
                vertical = AppColors.buttonPadding()
            ),
            content = {
                Text(text = appStringResource(R.string.return_items))
            }
        )
    }
}
