/*
 * Renders the one-time-password step: a line saying where the code was sent, or an error banner
 * instead, then a countdown, a six-digit code field, an info icon and a resend button. The
 * countdown is driven from outside. The caller passes the remaining seconds in `timerStartTime`,
 * and the keyed effect waits one second and calls `startTimeDecrement`. When the caller lowers the
 * value, the effect restarts, so the countdown only advances while the caller keeps feeding new
 * values. Resend works only once the timer reaches zero, and it clears the code field by flipping
 * a local flag that is handed to `OtpInputField`. When the screen leaves composition, the view
 * model's OTP API state is reset.
 */
package com.teldatec.identity.ui.login.password

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.color.Color2
import com.jalladex.carrefouruae.landeria.R as LandeRiaR
import com.teldatec.identity.R
import com.teldatec.identity.ui.login.widgets.OtpInputField
import app.ui.AppColors
import app.font.FontFamilyBuilder
import app.icons.IconBuilder
import app.icons.IconSize
import kotlinx.coroutines.delay
import app.impression.composeFormattedStringResource as stringResource
import app.typography.SpanStyleBuilder
import app.typography.TextStyleBuilder

/**
 * Whether `errorMsg` is empty decides which message line is shown, and a non-empty value also puts
 * the code field into its error look. `languageCode` only changes the resend button's vertical
 * text padding.
 */
@Composable
fun OtpComposeUi(
    viewModel: PasswordAndOtpViewModel,
    email: String,
    otpValueListener: (String) -> Unit,
    resendClickListener: () -> Unit,
    infoButtonClickListener: () -> Unit,
    startTimeDecrement: () -> Unit,
    timerStartTime: Int,
    errorMsg: String,
    languageCode: String,
) {
    // counts the timer down by one second each time it changes
    LaunchedEffect(timerStartTime) {
        // At zero or below nothing is scheduled, so the countdown stops there. For example, 3
        // triggers a decrement; once the caller supplies 2, the effect is relaunched, and so on
        // down to 0. Each value gets at most one decrement call, because the effect is keyed on
        // `timerStartTime` and only reruns when it changes.
        if (timerStartTime > 0) {
            delay(1000L)
            startTimeDecrement()
        }
    }
    // Only the flip matters, not whether the value is true or false. `OtpInputField` sees a
    // changed `resetOtp` argument each time resend is accepted. It is remembered across
    // recompositions but starts again at false if this composable re-enters composition.
    var resetOtp by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        //default message
        AnimatedVisibility( visible = errorMsg.isEmpty(),
            enter = slideInHorizontally(
                animationSpec = tween(
                    durationMillis = 300,
                    easing = LinearEasing,
                ),
                initialOffsetX = { -300 }
            ),
            exit = slideOutHorizontally(
                animationSpec = tween(
                    durationMillis = 0,
                    easing = LinearEasing,
                ),
                targetOffsetX = { -300 }
            )) {
            // Shown only while `errorMsg` is empty. It slides in from 300 px to the left over 300
            // ms. Its exit lasts 0 ms, so it vanishes at once when an error arrives, and the two
            // message lines do not stack for the length of an animation.
            Text(
                text = setSentOTPText(
                    email = email,
                    text = stringResource(id = R.string.title_txt_otp_sent)
                ),
                textAlign = TextAlign.Center,
                style = TextStyleBuilder()
                    .withFontDetail(FontFamilyBuilder().defaultFamily().regular()).build()
            )
        }

        //error message
        AnimatedVisibility( visible = errorMsg.isNotEmpty(),
            enter = slideInHorizontally(
                animationSpec = tween(
                    durationMillis = 300,
                    easing = LinearEasing,
                ),
                initialOffsetX = { fullWidth -> fullWidth }
            ),
            exit = slideOutHorizontally(
                animationSpec = tween(
                    durationMillis = 0,
                    easing = LinearEasing,
                ),
                targetOffsetX = { fullWidth -> fullWidth }
            )) {
            // The outer row applies its horizontal padding before the background, so the error
            // colour fills only the inset area, not the full width. The error text slides in from
            // the right, a full width away, over 300 ms, and it also leaves instantly.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppColors.contentHorizontalPadding())
                    .background(Color2.errorBackground().toComposeColor())
            ) {
                Row(
                    modifier = Modifier
                        .padding(
                            horizontal = AppColors.spacing(),
                            vertical = AppColors.innerPadding()
                        )
                        .wrapContentWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Warning icon at the 24 size, tinted with the same error colour as the
                    // message text beside it.
                    IconBuilder()
                        .setPainter(
                            painterResource(
                                LandeRiaR.drawable.ic_warning_hex
                            )
                        )
                        .setTintColor(Color2.error())
                        .setIconSize(IconSize.Size24.instance)
                        .buildIcon()
                    // Start padding on an empty `Spacer` is what creates the gap between the icon
                    // and the text.
                    Spacer(
                        modifier = Modifier.padding(
                            start = AppColors.spacing(),
                        )
                    )
                    Text(
                        text = errorMsg,
                        style = TextStyleBuilder()
                            .withFontDetail(FontFamilyBuilder().defaultFamily().regular())
                            .withColor(Color2.error())
                            .build(),
                    )
                }
            }
        }

        Spacer(
            modifier = Modifier.padding(
                top = AppColors.spacing(),
            )
        )
        // Seconds below 10 get a leading zero: 7 becomes "00 : 07" and 42 becomes "00 : 42". The
        // minutes part is fixed text.
        Text(
            text = if (timerStartTime >= 10) "00 : ${timerStartTime}" else "00 : 0${timerStartTime}",
            modifier = Modifier.wrapContentWidth(),
            style = TextStyleBuilder()
                .withFontDetail(FontFamilyBuilder().defaultFamily().bold()).build()
        )

        Spacer(
            modifier = Modifier.padding(
                top = AppColors.spacing(),
            )
        )
        // The field is sized for six characters, and the caller's `otpValueListener` is passed
        // straight through as `smsFulled`. The `resetOtp` flag changes on each accepted resend.
        OtpInputField(
             smsCodeLength = 6,
             isError = errorMsg.isNotEmpty(),
             smsFulled = otpValueListener,
            resetOtp = resetOtp
         )
        Spacer(
            modifier = Modifier.padding(
                top = AppColors.spacing(),
            )
        )
        //text for oval shape and i button
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(vertical = AppColors.rowVerticalPadding()),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Left-hand group holding the "one time password" label with the info icon next to it.
            // `SpaceBetween` in the parent row pushes this group and the resend button to opposite
            // edges.
            Row(
                modifier = Modifier.wrapContentWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.txt_one_time_pass),
                    modifier = Modifier.wrapContentWidth(),
                    style = TextStyleBuilder()
                        .withFontDetail(FontFamilyBuilder().defaultFamily().regular()).build()
                )
                Spacer(
                    modifier = Modifier.padding(
                        start = AppColors.smallSpacing(),
                    )
                )
                // The info icon's clickable area is sized by `spacing()`, while the drawn icon
                // uses the 16 size. The test tag lets UI tests find and tap it, and a tap only
                // forwards to `infoButtonClickListener`.
                IconBuilder()
                    .setPainter(
                        painterResource(
                            LandeRiaR.drawable.ic_substitution_info
                        )
                    )
                    .setModifier(
                        Modifier
                            .size(AppColors.spacing())
                            .testTag("otp_info_icon")
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(
                                    color = Color2.ripple().toComposeColor(),
                                )
                            ) {
                                infoButtonClickListener()
                            }
                    )
                    .setTintColor(Color2.accent())
                    .setIconSize(IconSize.Size16.instance)
                    .buildIcon()
            }

            // Background, border and text colours all switch on `timerStartTime > 0`. While
            // counting, the button shows a disabled background with a half-alpha accent border and
            // text; at zero, it shows a solid accent with on-accent text. The modifier stays
            // clickable in both states, so the enabling rule lives in the click handler.
            Column(
                modifier = Modifier
                    .testTag("resendBtn")
                    .background(
                        color = (if (timerStartTime > 0) Color2.disabledBackground() else Color2.accent()).toComposeColor(),
                        shape = RoundedCornerShape(AppColors.innerPadding())
                    )
                    .border(
                        width = 1.dp,
                        color = (if (timerStartTime > 0) Color2.accent().withAlpha(0.5f) else Color2.accent()).toComposeColor(),
                        shape = RoundedCornerShape(AppColors.innerPadding())
                    )
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(
                            radius = 30.dp,
                            color = Color2.ripple().toComposeColor(),
                        ),
                    ) {
                        // Taps while the timer is above zero do nothing. At zero, the code field
                        // is cleared first, and then the caller is asked to resend. Restarting the
                        // countdown is up to the caller, through a new `timerStartTime`.
                        if (timerStartTime <= 0) {
                            resetOtp = !resetOtp
                            resendClickListener()
                        }
                    },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // "ar" in any letter case uses the Arabic-specific vertical padding; every other
                // language code uses the small spacing.
                val verticalPadding =
                    if (languageCode.equals("AR", ignoreCase = true)) AppColors.arabicVerticalPadding() else AppColors.smallSpacing()
                //text for resend
                Text(
                    text = stringResource(id = R.string.btn_title_resend),
                    modifier = Modifier.padding(
                        horizontal = AppColors.innerPadding(),
                        vertical = verticalPadding
                    ),
                    color = (if (timerStartTime > 0) Color2.accent().withAlpha(0.5f) else Color2.onAccent()).toComposeColor(),
                    textAlign = TextAlign.Center,
                    lineHeight = 12.sp,
                    style = TextStyleBuilder().withFontDetail(
                        FontFamilyBuilder().defaultFamily().medium()
                    ).withTextAlign(TextAlign.Center).build(),
                )
            }
        }
        Spacer(
            modifier = Modifier.padding(
                top = AppColors.spacing(),
            )
        )
    }

    // Keyed on `Unit`, so the effect is set up once per entry into composition. Recompositions do
    // not run it again; `resetOtpApiState` is called only when this UI leaves composition.
    DisposableEffect(key1 = Unit) {
        onDispose {
            viewModel.resetOtpApiState()
        }
    }


}

/**
 * Joins the localized sentence, in regular weight, with the email, in bold, adding one space
 * between them. For example, the text "Code sent to" and the email "x" give "Code sent to x", with
 * only "x" bold. An empty email still leaves a trailing bold space.
 */
@Composable
fun setSentOTPText(
    email: String,
    text: String,
): AnnotatedString {
    return buildAnnotatedString {

        withStyle(
            style = SpanStyleBuilder()
                .withFontDetail(FontFamilyBuilder().defaultFamily().regular()).build()
        ) {
            append(text)
        }
        withStyle(
            style = SpanStyleBuilder()
                .withFontDetail(FontFamilyBuilder().defaultFamily().bold()).build()
        ) {
            append(" $email")
        }
    }
}
