/*
 * Renders the password step of a login flow: a tappable e-mail line that calls onChangeListener, a
 * password field with a show/hide toggle, a forgot-password link, and a problem-logging-in section
 * with a second link. The function holds only the masking flag itself. The field's text and
 * validity live in the passed PasswordInputState, and every other user action is forwarded to a
 * caller-supplied lambda. The view model is used only when this UI leaves composition, where its
 * API state is reset. The children have no container of their own, so they stack inside whatever
 * layout the caller wraps around this call.
 */
package com.teldatec.identity.ui.login.password

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ripple
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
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
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.jalladex.carrefouruae.landeria.R.drawable
import com.teldatec.identity.R
import app.ui.AppColors
import dimens.Dimens as Spacing
import app.designsystem.inputfield.MafInputFieldV2
import app.font.FontFamilyBuilder
import app.impression.localizedStringResource
import app.typography.SpanStyleBuilder
import app.typography.TextStyleBuilder

@Composable
fun PasswordComposeUi(
    viewModel: PasswordAndOtpViewModel,
    passwordInputState: PasswordInputState,
    forgotPasswordClickListener: () -> Unit,
    onChangeListener: () -> Unit,
    onContinueClickListener: () -> Unit,
    onValueChangeListener: (text: String) -> Unit,
    problemInPasswordLoginListener: () -> Unit,
    emailId: String
) {
    // Starts masked. remember keeps the flag across recompositions but not across configuration
    // changes, so the password is hidden again after a rotation.
    var passwordMaskedType by remember { mutableStateOf(true) }
    // Rebuilt on every recomposition because it reads localized resources. emailId is used only
    // here, for display.
    val text = createChangeString(emailId)

    // The whole Text is clickable, so tapping the e-mail itself, not only the change label, fires
    // onChangeListener. Each clickable in this function remembers its own
    // MutableInteractionSource, so press and ripple state are not shared between elements.
    Text(
        text = text,
        modifier = Modifier
            .testTag("changeEmail")
            .wrapContentWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = AppColors.grey.color),
                onClick = onChangeListener
            ),
        style = TextStyleBuilder().font(FontFamilyBuilder().regular().build()).build()
    )

    Spacer(modifier = Modifier.padding(top = Spacing.itemGap))
    // The keyboard's Done action advances only when passwordInputState.isValid() is true, which
    // for PasswordInputState means at least one character. With empty text nothing happens; with
    // "a" it calls onContinueClickListener. Each edit is passed to onValueChangeListener.
    MafInputFieldV2(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("passwordEditBox"),
        loginInputFieldState = passwordInputState,
        hint = localizedStringResource(R.string.hint_password),
        maxLines = 1,
        visualTransformation = if (passwordMaskedType) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Done
        ),
        textFieldActions = KeyboardActions(
            onDone = { if (passwordInputState.isValid()) onContinueClickListener() }
        ),
        onValueChange = onValueChangeListener,
        trailingIcon = {
            Icon(
                painter = painterResource(if (passwordMaskedType) drawable.ic_masked_input_eye_thin else drawable.ic_unmasked_input_eye_thin),
                contentDescription = "show password",
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(color = AppColors.grey.color)
                ) {
                    // Flipping this one flag recomposes both the visual transformation and the eye
                    // icon, so the dots and the icon switch together.
                    passwordMaskedType = !passwordMaskedType
                },
                tint = AppColors.grey.color
            )
        }
    )
    // Arrangement.End pushes the forgot-password link to the trailing edge of the full-width row.
    Row(
        modifier = Modifier
            .padding(vertical = Spacing.rowPadding)
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.End
    ) {
        Text(
            text = localizedStringResource(R.string.text_forgot_password),
            modifier = Modifier
                .wrapContentWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(color = AppColors.grey.color),
                    onClick = {
                        forgotPasswordClickListener()
                    }
                ),
            style = TextStyleBuilder().font(FontFamilyBuilder().regular().build()).color(AppColors.accent).build()
        )
    }

    Spacer(modifier = Modifier.padding(top = Spacing.sectionGap))
    Divider(modifier = Modifier
        .fillMaxWidth()
        .height(1.dp)
        .background(AppColors.grey.color))


    // Start follows layout direction, so in right-to-left locales this column aligns to the right.
    Column(
        modifier = Modifier
            .padding(vertical = Spacing.sectionPadding)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.Start, //Left
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = localizedStringResource(R.string.txt_problem_in_login),
            modifier = Modifier.wrapContentWidth(),
            style = TextStyleBuilder().font(FontFamilyBuilder().regular().buildSmall()).build()
        )
        Spacer(modifier = Modifier.padding(top = Spacing.itemGap))
        // The accent color marks this text as tappable, matching the forgot-password link. The tap
        // is forwarded to problemInPasswordLoginListener.
        Text(
            text = localizedStringResource(R.string.txt_login_with_otp),
            modifier = Modifier
                .wrapContentWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(color = AppColors.grey.color),
                    onClick = {
                        problemInPasswordLoginListener()
                    }
                ),
            style = TextStyleBuilder().font(FontFamilyBuilder().regular().build()).color(AppColors.accent).build()
        )
    }
    // Keyed on Unit, so the effect is set up once on first composition and is never restarted by
    // recomposition. onDispose runs when this UI leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            viewModel.resetApiState()
        }
    }
}

// Builds the e-mail followed by a "(change)" label, each part with its own span style.
@Composable
fun createChangeString(email : String): AnnotatedString {
    return buildAnnotatedString {
        withStyle(SpanStyleBuilder().font(FontFamilyBuilder().regular().build()).build()) {
            append(email)
        }
        // The leading space sits in the grey span, so the e-mail span ends exactly at the address.
        withStyle(SpanStyleBuilder().color(AppColors.grey).build()) {
            append(" ${localizedStringResource(R.string.open_brace)}")
        }
        withStyle(SpanStyleBuilder().color(AppColors.accent).build()) {
            append(localizedStringResource(R.string.text_change))
        }
        withStyle(SpanStyleBuilder().color(AppColors.grey).build()) {
            append(localizedStringResource(R.string.closed_brace))
        }
    }
}
