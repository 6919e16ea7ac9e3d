/*
 * Renders a fee explanation sheet: a centered heading, a surcharge subtitle, up to three fee rows
 * and a confirm button. All fee text comes from CountryConfigManager.getDeliveryFeeDescription().
 * When that result or any of its labels is null, the subtitle becomes empty and the affected
 * FeeCell draws nothing. FeeCell joins a label-font title and a secondary-colored description into
 * one annotated string beside an icon. The button only calls dismissDialog, so closing the sheet
 * is left to the caller.
 */
package checkout.view

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import app.button.ButtonColorImpl
import app.button.MafButtonImpl
import app.button.MafRadius
import button.MafShapes
import app.color.Color2
import com.jalladex.carrefouruae.landeria.R
import com.jalladex.persistence.data.switchcountry.DeliveryFeeLabel
import com.teldatec.features.cart.R.drawable
import app.country.CountryConfigManager
import app.font.FontFamilyBuilder
import app.impression.composeStringResource
import app.typography.SpanStyleBuilderImpl
import app.typography.TextStyleBuilderImpl
import app.ui.AppColors

@Composable
fun SurchargeView(dismissDialog: () -> Unit) {

    Column(
        modifier = Modifier
            .padding(AppColors.contentPadding())
    ) {

        // The result is nullable, and every field below is read with a safe call. Missing
        // configuration therefore degrades to blank or absent content instead of throwing.
        val deliveryFeeDescription = CountryConfigManager.getDeliveryFeeDescription()

        val feesTitle = composeStringResource(id = R.string.how_do_our_fees_work_label)
        val titleStyle = TextStyleBuilderImpl().withFontDetail(FontFamilyBuilder().family().title()).build()

        Text(
            text = feesTitle,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppColors.titleTopPadding()),
            textAlign = TextAlign.Center,
            style = titleStyle
        )

        // With a null description the Text is still composed with an empty string, so its top
        // padding stays in the layout.
        val surchargeTitle = deliveryFeeDescription?.surchargeTitle ?: ""
        val surchargeStyle =
            TextStyleBuilderImpl().withFontDetail(FontFamilyBuilder().family().body())
                .withColor(Color2.secondaryText())
                .build()
        Text(
            text = surchargeTitle,
            modifier = Modifier
                .padding(top = AppColors.subtitleTopPadding()),
            style = surchargeStyle
        )


        // The rows always appear in the order delivery, service, packaging. Only the first uses
        // firstItemTopPadding. FeeCell applies the modifier only inside its Row, so a hidden row
        // adds no padding.
        FeeCell(
            modifier = Modifier
                .padding(top = AppColors.firstItemTopPadding()),
            drawable.ic_delivery_fee,
            deliveryFeeDescription?.deliveryFee
        )

        FeeCell(
            modifier = Modifier
                .padding(top = AppColors.itemTopPadding()),
            drawable.ic_service_fee,
            deliveryFeeDescription?.serviceFee
        )

        FeeCell(
            modifier = Modifier
                .padding(top = AppColors.itemTopPadding()),
            drawable.ic_packaging_fee,
            deliveryFeeDescription?.packingFee
        )

        // The first slot gets primary, and the other two get primary at 12% alpha. The same color
        // object supplies the border below.
        val buttonColors = ButtonColorImpl()
            .colors(
                Color2.primary(),
                Color2.primary().withAlpha(0.12f),
                Color2.primary().withAlpha(0.12f)
            )

        Spacer(Modifier.height(AppColors.buttonTopSpacing()))
        // The button is never disabled. Its label content comes from a shared
        // SurchargeBottomSheetSingletons value rather than being built here.
        MafButtonImpl().MafButton(
            modifier = Modifier.fillMaxWidth(),
            colors = buttonColors,
            enabled = true,
            border = buttonColors.border(),
            shape = MafShapes.rounded(MafRadius.Preset.BUTTON),
            onClick = { dismissDialog() },
            contentPadding = PaddingValues(vertical = AppColors.buttonVerticalPadding()),
            content = SurchargeBottomSheetSingletons.gotItButtonContent
        )
    }
}

// Shows nothing unless the label has both a title and a description.
@Composable
fun FeeCell(modifier: Modifier, @DrawableRes res: Int, label: DeliveryFeeLabel?) {

    val title = label?.title
    val subTitle = label?.desc

    // Only null hides the row. A label whose title or description is an empty string still renders
    // a row with an icon.
    if (title != null && subTitle != null) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Image(
                painter = painterResource(id = res),
                contentDescription = "",
                modifier = Modifier.height(AppColors.iconSize())
            )

            // The icon-to-text gap reuses the sheet's contentPadding value.
            Spacer(Modifier.width(AppColors.contentPadding()))

            // For example, a title of "Delivery" and a description of "Per order" produce
            // "Delivery : Per order", with only the part before the description in the label font.
            val text = buildAnnotatedString {
                withStyle(
                    style = SpanStyleBuilderImpl()
                        .withFontDetail(fontFamily = FontFamilyBuilder().family().label())
                        .build()
                ) {
                    // The " : " separator sits inside the label span, so it takes the label font
                    // rather than the body style.
                    append("$title : ")
                }

                withStyle(
                    style = SpanStyleBuilderImpl()
                        .withFontDetail(fontFamily = FontFamilyBuilder().family().body())
                        .withColor(Color2.secondaryText())
                        .build()
                ) {
                    append(subTitle)
                }
            }

            Text(
                text = text
            )
        }
    }

}
