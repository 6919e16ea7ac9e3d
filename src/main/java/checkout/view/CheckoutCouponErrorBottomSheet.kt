/*
 * Shows a checkout coupon error as a bottom sheet with a title, an illustration, a centred
 * description and a "Try again" button. The shown sheet is kept in a file-level variable so that
 * the button's click handler, which runs later inside the sheet's content, can reach it and
 * dismiss it. On click the sheet is dismissed and cleared before the caller's callback runs.
 */
package checkout.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import app.base.compose.ComposableBottomSheet
import app.button.ButtonColorImpl
import app.button.ButtonCornersImpl
import app.button.MafButtonImpl
import app.button.MafRadius
import app.color.Color2
import dimens.Dimens
import app.font.FontFamilyBuilder
import app.size.ButtonSize
import app.style.ButtonStyle
import app.typography.TextStyleBuilderImpl

// The sheet currently on screen; dismissed and cleared when the button is clicked.
private var bottomSheet: ComposableBottomSheet? = null

@Composable
private fun TryAgainButton(onClick: () -> Unit) {
    // The background and the gradient border both use the primary color at 12% alpha, while the
    // primary slot keeps the full color.
    val colors = ButtonColorImpl().customColors(
        primary = Color2.primaryColor,
        backgroundColor = Color2.primaryColor.withAlpha(0.12f),
        gradientBorderColor = Color2.primaryColor.withAlpha(0.12f)
    )
    // The button is always enabled and fills the available width, and the test tag lets UI tests
    // find it.
    MafButtonImpl().defaultButton(
        modifier = ButtonSize.Large.modifier
            .fillMaxWidth()
            .testTag("coupon_error_try_again_button"),
        colors = colors,
        enabled = true,
        border = colors.defaultBorder(),
        shape = ButtonCornersImpl.withRadius(MafRadius.Dp8Radius),
        onClick = onClick,
        style = ButtonStyle.Default.style,
        content = {
            Text(text = "Try again")
        }
    )
}

/**
 * errorIllustration is a resource id passed to painterResource, so it must name an image that
 * painterResource can load. Calling this again before a click overwrites the stored handle, so
 * this file can no longer reach the earlier sheet.
 */
fun checkoutCouponErrorBottomSheet(
    fragmentManager: FragmentManager,
    errorIllustration: Int,
    titleText: String,
    descriptionText: String,
    onButtonClick: () -> Unit
) {
    // The sheet is shown with cancelable set to false, and the returned handle is stored for the
    // click handler below.
    bottomSheet = ComposableBottomSheet.show(
        fragmentManager = fragmentManager,
        tag = "CheckoutCouponErrorBottomSheet",
        cancelable = false
    ) {
        Column(
            modifier = Modifier
                .testTag("coupon_error_bottom_sheet")
                .fillMaxWidth()
                .padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.spacing),
            verticalArrangement = Arrangement.spacedBy(Dimens.spacing),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = titleText,
                modifier = Modifier.wrapContentWidth(),
                style = TextStyleBuilderImpl().withFontDetail(FontFamilyBuilder().build().heading()).build()
            )

            Image(
                painter = painterResource(id = errorIllustration),
                contentDescription = "",
                modifier = Modifier
                    .size(250.dp)
                    .fillMaxWidth()
            )

            Text(
                text = descriptionText,
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(bottom = Dimens.spacing),
                textAlign = TextAlign.Center,
                style = TextStyleBuilderImpl().withFontDetail(FontFamilyBuilder().build().body()).build()
            )

            TryAgainButton {
                // Because the handle is cleared after dismissing, a repeated click finds null and
                // skips the dismiss, but onButtonClick still runs each time.
                bottomSheet?.dismiss()
                bottomSheet = null
                onButtonClick()
            }
        }
    }
}
