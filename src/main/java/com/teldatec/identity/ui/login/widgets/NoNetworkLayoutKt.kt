/*
 * Renders a full-screen "no internet" page: an illustration, a title, a subtitle and a single
 * "continue anyway" button. All content is centred and can scroll vertically. The page holds no
 * state and decides nothing itself. A tap on the button goes straight to the caller's
 * buttonClickListener, so the caller chooses what continuing without a connection means. Every gap
 * and inset comes from AppColors.spacing() or its padding helpers, so changing those values
 * resizes the whole layout consistently.
 */
package com.teldatec.identity.ui.login.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.button.ButtonBorderStroke
import app.button.ButtonColorImpl
import app.button.ButtonCornersImpl
import app.button.MafButtonImpl
import app.button.MafRadius
import app.color.Color2
import com.teldatec.identity.R
import app.ui.AppColors
import app.impression.localizedStringResource
import app.typography.TextStyleBuilder
import typography.AppTypography

@Composable
internal fun NoNetworkLayout(
    buttonClickListener: () -> Unit
) {
    // The outer column provides vertical scrolling and paints the screen background. Scrolling
    // keeps the button reachable when the content is taller than the screen, such as on small
    // devices or with large font scaling.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(Color2.screenBackground().toColor()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Padding is applied before fillMaxSize, so the centred content sits inset from the edges
        // by the spacing value on every side.
        Column(
            modifier = Modifier
                .padding(AppColors.spacing())
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            Image(
                painter = painterResource(R.drawable.fendetra_subscribe_to_share_error),
                contentDescription = "illustration",
            )

            // The spacer uses top padding rather than a height, which gives one spacing value of
            // vertical gap between the items. The same pattern repeats before the subtitle and
            // before the button.
            Spacer(modifier = Modifier.padding(top = AppColors.spacing()))

            Text(
                text = localizedStringResource(R.string.title_device_not_connect),
                style = TextStyleBuilder().with(AppTypography().styles().titleText()).textAlign(TextAlign.Center).build()
            )

            Spacer(modifier = Modifier.padding(top = AppColors.spacing()))

            Text(
                text = localizedStringResource(R.string.subtitle_unable_to_detect_internet),
                style = TextStyleBuilder().with(AppTypography().styles().subtitleText()).textAlign(TextAlign.Center).build()
            )

            Spacer(modifier = Modifier.padding(top = AppColors.spacing()))

            // The button fills the width inside vertical padding and uses the secondary colour, a
            // border colour and a 12 dp corner radius. The "continue" test tag lets UI tests find
            // it. Because enabled is fixed to true, every tap reaches the listener.
            MafButtonImpl().defaultButton(
                buttonSize = Modifier
                    .fillMaxWidth()
                    .padding(vertical = AppColors.verticalPadding())
                    .testTag("continue"),
                buttonColor = ButtonColorImpl().secondaryColor(),
                enabled = true,
                borderStroke = ButtonBorderStroke.withColor(Color2.borderColor()),
                buttonShape = ButtonCornersImpl.withRadius(MafRadius.Dp12Radius),
                buttonClickListener = buttonClickListener,
                contentPadding = PaddingValues(AppColors.spacing()),
            ) {
                // The button's label uses the shared button text style and takes its colour from
                // the button's content, since none is set here.
                Text(
                    text = localizedStringResource(R.string.button_title_continue_anyway),
                    style = TextStyleBuilder().with(AppTypography().styles().buttonText()).build()
                )
            }
        }
    }
}
