/*
 * Builds a Compose bottom sheet for login warnings: a heading, an optional illustration, a tinted
 * warning row, optional centered instructions and a full-width action button that calls back to
 * the caller. The public composable calls the private row composable once, passing it
 * descriptionText and bottomSheetTypeIconId. A zero resource id and an empty instructions string
 * both mean "leave this part out", so with the defaults the sheet shows only the heading, the
 * warning row and the button. Nothing is remembered between recompositions; all colours and
 * spacing are read from AppColors on each call.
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
import androidx.compose.ui.unit.dp
import app.button.ButtonBorderStroke
import app.button.ButtonColorImpl
import app.button.ButtonCornersImpl
import app.button.MafButtonImpl
import app.ui.AppColors
import app.color.Color2
import app.button.MafRadius
import app.font.FontFamilyBuilder
import app.typography.TextStyleBuilderImpl

/**
 * Draws the warning strip: the outer Row paints the rounded warning background, and the inner Row
 * pads the content so that background reaches past the icon and text on every side.
 */
@Composable
private fun ImageWithDescription(description: String, imageResId: Int)
{
    Row(
        modifier = Modifier
            .background(AppColors.warningBackground().value, RoundedCornerShape(AppColors.cornerRadius())),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row( modifier = Modifier.padding(
            vertical = AppColors.verticalPadding(),
            horizontal = AppColors.defaultPadding()
        ),
            verticalAlignment = Alignment.CenterVertically
        ){
            // A zero id stands for "no icon", so painterResource is only called with an id the
            // caller supplied.
            if (imageResId != 0) {
            Icon(
                painter = painterResource(id = imageResId),
                contentDescription = "warning_icon",
                tint = AppColors.warningIcon().value,
            )

            // The Spacer's start padding serves as the gap between icon and text; because it sits
            // inside the check, a call with id 0 leaves no stray gap before the text.
            Spacer(modifier = Modifier.padding(start = AppColors.defaultPadding()))
            }
            // The text uses the body font in the warningText colour.
            Text(
                text = description,
                style =   TextStyleBuilderImpl()
                    .withFontDetail(
                        FontFamilyBuilder()
                            .build()
                            .body()

                    )
                    .withColor(AppColors.warningText())
                    .build()
            )
        }

    }
}

/**
 * Stateless entry point: each tap on the action button runs buttonListener, and the caller decides
 * what dismissing or proceeding means.
 */
@Composable
fun LoginWarningBottomSheetUI(
    buttonListener: () -> Unit,
    headerText:String,
    descriptionText: String="",
    actionButtonText: String,
    instructions: String="",
    imageResId:Int= 0,
    bottomSheetTypeIconId:Int = 0) {
        // Top padding is 0 while the other sides use the default padding, so the heading sits
        // directly at the top edge of the sheet.
        Column(
            modifier = Modifier
                .padding(
                    start = AppColors.defaultPadding(),
                    top = 0.dp,
                    end =  AppColors.defaultPadding(),
                    bottom = AppColors.defaultPadding()
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = headerText,
                style =   TextStyleBuilderImpl()
                    .withFontDetail(
                        FontFamilyBuilder()
                            .build()
                            .heading()
                    )
                    .build()
            )
            // The illustration is only shown when a resource id is given
            if (imageResId != 0) {
                Column(
                    modifier = Modifier.padding(vertical = AppColors.sectionSpacing())
                ) {
                    Image(
                        painter = painterResource(id = imageResId),
                        contentDescription = "illustration"
                    )
                }
            }

            // This top-padded Spacer is placed whether or not the illustration was drawn, so the
            // heading and the warning row always have at least this gap between them.
            Spacer(modifier = Modifier.padding(start = 0.dp, top = AppColors.sectionSpacing(), end = 0.dp, bottom = 0.dp))
            // The warning row is drawn on every call, unlike the illustration; its icon is skipped
            // when bottomSheetTypeIconId is zero, and descriptionText is shown even when left empty.
            ImageWithDescription(description = descriptionText, imageResId = bottomSheetTypeIconId)
            // When instructions is empty, both the text and its leading Spacer are skipped,
            // leaving only the buttonSpacing gap above the button.
            if(instructions.length > 0) {
                Spacer(modifier = Modifier.padding(start = 0.dp, top = AppColors.defaultPadding(), end = 0.dp, bottom = 0.dp))
                Text(
                    text = instructions,
                    textAlign = TextAlign.Center,
                    style =   TextStyleBuilderImpl()
                        .withFontDetail(
                            FontFamilyBuilder()
                                .build()
                                .body()
                        )
                        .build()
                )
            }
            Spacer(modifier = Modifier.padding(start = 0.dp, top = AppColors.buttonSpacing(), end = 0.dp, bottom = 0.dp))
            // The button is always enabled, and its testTag "gotIt" lets UI tests find it; bottom
            // padding inside the modifier adds space below the button within the sheet.
            MafButtonImpl().defaultButton(
                buttonSize = Modifier
                    .fillMaxWidth()
                    .padding(bottom = AppColors.defaultPadding())
                    .testTag("gotIt"),
                buttonColor = ButtonColorImpl().customButtonColor(AppColors.buttonBackground(), Color2.disabledContent(), AppColors.buttonBackground()),
                enabled = true,
                borderStroke = ButtonBorderStroke.withColor(Color2.outline),
                buttonShape = ButtonCornersImpl.withRadius(MafRadius.Dp12Radius),
                buttonClickListener = buttonListener,
                contentPadding = PaddingValues(AppColors.defaultPadding()),
                content = {
                    Text(
                        text = actionButtonText,
                        textAlign = TextAlign.Center,
                        style =   TextStyleBuilderImpl()
                            .withFontDetail(
                                FontFamilyBuilder()
                                    .build()
                                    .heading()
                            )
                            .withColor(AppColors.buttonText())
                            .build()
                    )
                }
            )
        }
    }
