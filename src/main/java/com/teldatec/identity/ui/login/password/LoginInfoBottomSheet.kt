/*
 * Renders a login info bottom sheet as a centered column: a heading, then either a fixed localized
 * OTP description or an optional illustration with a warning-tinted icon-and-text banner, then
 * optional centered instructions, then a full-width action button. The private banner composable
 * is used only by the non-OTP branch. Spacing, colors and fonts come from the shared app theme
 * helpers, so changing those helpers restyles every part of the sheet. The only user action is the
 * button, which hands control back to the caller through the supplied listener.
 */
package com.teldatec.identity.ui.login.password

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.teldatec.identity.R
import com.teldatec.identity.ui.login.constents.BottomSheetSubTypes
import app.button.ButtonBorderStroke
import app.button.ButtonColorImpl
import app.button.ButtonCornersImpl
import app.button.MafButtonImpl
import app.button.MafRadius
import app.color.Color2
import app.font.FontFamilyBuilder
import app.impression.localizedString
import app.typography.TextStyleBuilderImpl
import app.ui.AppColors

/**
 * Draws a warning banner: the outer row paints the rounded warning background and centers its
 * content, while the inner row adds the padding, so the padding sits inside the colored area
 * rather than outside it.
 */
@Composable
private fun ImageWithDescription(description: String, imageResId: Int) {
    Row(
        modifier = Modifier.background(
            color = Color2.warningBackgroundColor.color,
            shape = RoundedCornerShape(AppColors.cornerRadius())
        ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    )
    {
        Row(
            modifier = Modifier.padding(vertical = AppColors.verticalPadding(), horizontal = AppColors.defaultPadding()),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is tinted with the same warning color as the text, so any drawable passed
            // in takes that color.
            Icon(
                painter = painterResource(id = imageResId),
                contentDescription = "warning_icon",
                tint = Color2.warningColor.color
            )
            // With no width of its own, this spacer's start padding is the gap between the icon
            // and the text.
            Spacer(modifier = Modifier.padding(start = AppColors.defaultPadding()))
            Text(
                text = description,
                style = TextStyleBuilderImpl()
                    .withFontDetail(FontFamilyBuilder().build().bodyFont())
                    .withColor(Color2.warningColor)
                    .build()
            )
        }
    }
}

/**
 * Lays out the sheet and leaves dismissal to the caller, whose buttonListener is the only
 * callback. Empty descriptionText and instructions and a zero imageResId are the defaults, and
 * each subtype or empty value below decides which sections appear.
 */
@Composable
fun LoginInfoBottomSheet(
    buttonListener: () -> Unit,
    headerText: String,
    descriptionText: String = "",
    bottomSheetSubTypes: BottomSheetSubTypes?,
    actionButtonText: String,
    instructions: String = "",
    imageResId: Int = 0,
    bottomSheetTypeIconId: Int = 0,
) {
    Column(
        modifier = Modifier.padding(
            start = AppColors.defaultPadding(),
            end = AppColors.defaultPadding(),
            bottom = AppColors.defaultPadding()
        ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    )
    {
        Text(
            text = headerText,
            style = TextStyleBuilderImpl()
                .withFontDetail(FontFamilyBuilder().build().headingFont())
                .build()
        )
        // Only InfoVerifyAccountOTPBottomSheet takes this branch, and it ignores descriptionText,
        // imageResId and bottomSheetTypeIconId in favor of a fixed localized string. Any other
        // subtype, including null, shows the illustration and banner path.
        if (bottomSheetSubTypes == BottomSheetSubTypes.InfoVerifyAccountOTPBottomSheet) {
            Spacer(modifier = Modifier.padding(top = AppColors.sectionSpacing()))
            Text(
                text = localizedString(R.string.txt_otp_info_description),
                style = TextStyleBuilderImpl()
                    .withFontDetail(FontFamilyBuilder().build().bodyFont())
                    .build()
            )
        } else {
            // The illustration is only shown when one was supplied
            if (imageResId != 0) {
                // Vertical section spacing around the image separates it from the heading above
                // and the spacer below.
                Column(
                    modifier = Modifier.padding(vertical = AppColors.sectionSpacing())
                ) {
                    Image(
                        painter = painterResource(id = imageResId),
                        contentDescription = "illustration"
                    )
                }
            }
            Spacer(modifier = Modifier.padding(top = AppColors.sectionSpacing()))
            // In this branch the banner is always drawn, even when descriptionText is empty, using
            // bottomSheetTypeIconId as its icon.
            ImageWithDescription(descriptionText, bottomSheetTypeIconId)
        }

        // Instructions and their spacer are both skipped for an empty string, so no extra gap
        // appears when none are given.
        if (instructions.isNotEmpty()) {
            Spacer(modifier = Modifier.padding(top = AppColors.defaultPadding()))
            Text(
                text = instructions,
                style = TextStyleBuilderImpl()
                    .withFontDetail(FontFamilyBuilder().build().bodyFont())
                    .build(),
                textAlign = TextAlign.Center,
            )
        }

        // This gap separates the content from the button in both branches.
        Spacer(modifier = Modifier.padding(top = AppColors.buttonSpacing()))

        // The testTag lets UI tests locate the button, and because enabled is fixed to true, every
        // tap invokes buttonListener.
        MafButtonImpl().defaultButton(
            buttonSize = Modifier
                .fillMaxWidth()
                .padding(bottom = AppColors.defaultPadding())
                .testTag("gotIt"),
            buttonColor = ButtonColorImpl().primaryColor(),
            enabled = true,
            borderStroke = ButtonBorderStroke.withColor(Color2.primaryColor),
            buttonShape = ButtonCornersImpl.withRadius(MafRadius.Dp12Radius),
            buttonClickListener = buttonListener,
            contentPadding = PaddingValues(AppColors.defaultPadding())
        ) {
            Text(
                text = actionButtonText,
                style = TextStyleBuilderImpl()
                    .withFontDetail(FontFamilyBuilder().build().headingFont())
                    .withColor(Color2.onPrimaryColor)
                    .build(),
                textAlign = TextAlign.Center
            )
        }

    }
}
