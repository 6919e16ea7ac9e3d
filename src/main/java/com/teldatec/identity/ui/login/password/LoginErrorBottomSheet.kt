/*
 * Builds the content of a login error panel as one centered column, top to bottom: a bold header,
 * an optional illustration, a rounded row pairing an icon with the description, optional centered
 * instructions, and a full-width action button. LoginErrorBottomSheetUI is the public entry point,
 * and the private ImageWithDescription helper draws the icon-and-text row. The caller supplies all
 * the text and drawable ids and decides what the button does through buttonListener. Nothing here
 * holds state.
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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import app.button.ButtonColorImpl
import app.button.ButtonCornersImpl
import app.button.ButtonBorderStroke
import app.button.MafButtonImpl
import app.button.MafRadius
import app.color.Color2
import app.font.FontFamilyBuilder
import app.typography.TextStyleBuilder
import app.ui.AppColors
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.ui.text.style.TextAlign

/**
 * The outer Row paints the rounded surface-colored background and the inner Row adds padding, so
 * the spacing sits inside the colored area.
 */
@Composable
private fun ImageWithDescription(description: String, imageResId: Int) {
    Row(
        modifier = Modifier.background(
            color = Color2.surface.value,
            shape = RoundedCornerShape(AppColors.cornerRadius)
        ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            modifier = Modifier
                .padding(vertical = AppColors.spacingSmall, horizontal = AppColors.spacingMedium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The tint recolors the drawable with the primary color, and the content description
            // is a fixed string rather than the description text.
            Icon(
                painter = painterResource(id = imageResId),
                contentDescription = "warning_icon",
                tint = Color2.primary.value
            )


            // A Spacer has no size of its own, so its start padding alone sets the gap between the
            // icon and the text.
            Spacer(
                modifier = Modifier.padding(start = AppColors.spacingMedium)
            )
            // The text uses the regular face in the primary color, matching the icon tint.
            Text(
                text = description,
                style = TextStyleBuilder()
                    .withFontDetail(
                        FontFamilyBuilder()
                            .build().regular()
                    )
                    .withColor(color = Color2.primary)
                    .build(),
            )
        }
    }
}

/**
 * The empty-string and 0 defaults act as "absent" markers only for instructions and imageResId.
 * descriptionText and bottomSheetTypeIconId are passed to the description row unchecked.
 */
@Composable
fun LoginErrorBottomSheetUI(
    buttonListener: () -> Unit,
    headerText: String,
    descriptionText: String = "",
    actionButtonText: String,
    instructions: String = "",
    imageResId : Int = 0,
    bottomSheetTypeIconId : Int = 0
) {
    // Padding is applied only at the sides and bottom, so the header starts at the top edge of the
    // column.
    Column(
        modifier = Modifier
            .padding(
                start = AppColors.spacingMedium,
                end = AppColors.spacingMedium,
                bottom = AppColors.spacingMedium,
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // The header uses the bold face with no text alignment set, unlike the instructions and
        // the button label, which are centered.
        Text(
            text = headerText,
            style = TextStyleBuilder()
                .withFontDetail(
                    FontFamilyBuilder().build().bold()
                )
                .build(),
        )

        // A value of 0 means no illustration. For example, with imageResId = 0 the layout goes
        // straight from the header to the large spacer below.
        if (imageResId != 0){
            Column(
                modifier = Modifier
                    .padding(
                        vertical = AppColors.spacingLarge
                    ),
            ) {
                Image(painter = painterResource(id = imageResId), contentDescription = "illustration")
            }
        }


        // The top padding gives this zero-size Spacer its height, and the same applies to the
        // later spacers.
        Spacer(
            modifier = Modifier.padding(top = AppColors.spacingLarge)
        )

        // This row is drawn unconditionally, so it renders whatever bottomSheetTypeIconId and
        // descriptionText hold.
        ImageWithDescription(descriptionText, bottomSheetTypeIconId)

        // count() > 0 means the string is not empty. With instructions = "" both the medium spacer
        // and the text are skipped, so the extra-large spacer follows the description row
        // directly.
        if (instructions.count() > 0) {
            Spacer(
                modifier = Modifier.padding(top = AppColors.spacingMedium)
            )
            Text(
                text = instructions,
                style = TextStyleBuilder()
                    .withFontDetail(
                        FontFamilyBuilder().build().regular()
                    )
                    .build(),
                textAlign = TextAlign.Center,
            )
        }
        Spacer(
            modifier = Modifier.padding(top = AppColors.spacingXLarge)
        )
// The test tag "gotIt" lets UI tests find the button. It is always enabled and passes clicks
// straight to buttonListener, and its bottom padding adds to the column's own bottom padding.
MafButtonImpl().defaultButton(
                buttonSize = Modifier
                    .fillMaxWidth()
                    .padding(bottom = AppColors.spacingMedium)
                    .testTag("gotIt")
                ,
                buttonColor = ButtonColorImpl().primaryColor(),
                enabled = true,
                borderStroke = ButtonBorderStroke.withColor(Color2.outline),
                buttonShape = ButtonCornersImpl.withMediumRadius(),
                buttonClickListener = buttonListener,
                contentPadding = PaddingValues(AppColors.spacingMedium),
            ) {
                // The label uses the onPrimary color with the bold face, to stand out against the
                // primaryColor button fill.
                Text(
                    text = actionButtonText,
                    style = TextStyleBuilder()
                        .withFontDetail(
                            FontFamilyBuilder().build().bold()
                        )
                        .withColor(color = Color2.onPrimary)
                        .build(),
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
