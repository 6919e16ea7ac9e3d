/*
 * Draws the content of a not-eligible bottom sheet, from top to bottom: an icon, a bold title, a
 * failure animation, two description lines and a full-width okay button. Null texts are shown as
 * empty strings. The animation URL is read from the payment view config during composition. The
 * button only forwards clicks to the caller's onClick. Every element carries a test tag for UI
 * tests.
 */
package app.payment.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.cysanex.base.R
import com.cysanex.base.feature.featuretoggle.lottiefiles.helper.LottieFilesHelperImp
import app.color.Color2
import dimens.Dimens
import app.font.FontFamilyBuilder
import app.typography.TextStyleBuilderImpl
import app.button.AppButton
import app.button.ButtonColorImpl
import app.button.ButtonDimensions
import app.button.ButtonSize
import app.base.compose.ComposeLottieAnimation
import app.modifier.ModifierStyle
import app.shape.ButtonShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.Modifier

@Composable
fun ValuNotEligibleBottomSheetContent(
    title: String?,
    desc1: String?,
    desc2: String?,
    onClick: () -> Unit
) {
    // Children align to the start by default, so the icon and each text centre themselves one by
    // one. The animation keeps start alignment.
    Column(
        modifier = Modifier
            .testTag("valu_not_eligible_bottom_sheet_content")
            .padding(horizontal = Dimens.spaceMedium, vertical = Dimens.spaceLarge)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Image(
            painter = painterResource(R.drawable.ic_valu_payment),
            contentDescription = "",
            modifier = Modifier
                .testTag("valu_icon")
                .size(width = Dimens.iconWidth, height = Dimens.iconHeight)
                .align(Alignment.CenterHorizontally)
        )
        Text(
            text = title.orEmpty(),
            modifier = Modifier
                .testTag("valu_title")
                .padding(top = Dimens.spaceSmall)
                .align(Alignment.CenterHorizontally),
            style = TextStyleBuilderImpl()
                .withFontDetail(FontFamilyBuilder().fonts().bold())
                .withTextAlign(TextAlign.Center)
                .build()
        )
        // When the config or its processingFailed entry is null, a null url is passed on to
        // ComposeLottieAnimation.
        ComposeLottieAnimation(
            modifier = Modifier.testTag("valu_not_eligible_animated_icon"),
            url = LottieFilesHelperImp.getPaymentViewConfigData()?.processingFailed
        )
        Text(
            text = desc1.orEmpty(),
            modifier = Modifier
                .testTag("valu_not_eligible_error_desc1")
                .align(Alignment.CenterHorizontally),
            style = TextStyleBuilderImpl()
                .withFontDetail(FontFamilyBuilder().fonts().regular())
                .withTextAlign(TextAlign.Center)
                .build()
        )
        // Text returns Unit, so apply only serves to call FooterButton inside the Column right
        // after this Text. That places the button last in the column.
        Text(
            text = desc2.orEmpty(),
            modifier = Modifier
                .testTag("valu_not_eligible_error_desc2")
                .padding(vertical = Dimens.spaceMedium)
                .align(Alignment.CenterHorizontally),
            style = TextStyleBuilderImpl()
                .withFontDetail(FontFamilyBuilder().fonts().regular())
                .withTextAlign(TextAlign.Center)
                .build()
        ).apply { FooterButton(onClick) }
    }
}

@Composable
private fun FooterButton(onClick: () -> Unit) {
    // The disabled colours are the primary colour at 12% alpha, but this button is always given
    // enabled = true.
    val colors = ButtonColorImpl().customColors(
        backgroundColor = Color2.primary,
        disabledBackgroundColor = Color2.primary.withAlpha(alpha = 0.12f),
        disabledContentColor = Color2.primary.withAlpha(alpha = 0.12f)
    )
    // Uses large padding and a rounded shape. The label comes from the shared
    // NotEligibleSingletons lambda, which sets its own on-primary text colour.
    AppButton().defaultButton(
        modifier = ModifierStyle.Default.modifier()
            .fillMaxWidth()
            .testTag("okay_button"),
        colors = colors,
        enabled = true,
        contentColor = colors.contentColor(),
        contentPadding = ButtonDimensions.paddingFor(ButtonSize.Large),
        onClick = onClick,
        shape = ButtonShape.Rounded.shape(),
        content = NotEligibleSingletons.notEligibleButtonContent
    )
}
