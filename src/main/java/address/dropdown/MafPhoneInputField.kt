/*
 * Renders a phone-number input as a controlled Material 3 TextField driven by a
 * ValidatedInputFieldState. Text, error flag and error message are read from that state, and
 * changes are only reported through onValueChange. The composable builds a direction-aware input
 * style and a fixed white color set. It then hands TextField a label colored by phoneTextColor and
 * a supporting slot filled by SetPhoneInputFieldError. That slot draws an icon and message only
 * for a non-empty message, so the caller owns both the value and the validation result.
 */
package address.dropdown

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.LayoutDirection
import colors.AppColor
import app.color.Color2
import com.cysanex.designsystem.R
import app.ui.AppColors
import app.icons.IconBuilder
import app.icons.IconSize
import app.typography.TextStyleBuilderImpl
import typography.AppTypography
import app.designsystem.inputfield.ValidatedInputFieldState

/**
 * title becomes the floating label; no input filtering happens here, so digit-only entry depends
 * on the keyboardOptions the caller passes and on what onValueChange accepts.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MafPhoneInputField(
    modifier: Modifier,
    enabled: Boolean = true,
    title: String,
    textFieldState: ValidatedInputFieldState,
    maxLines: Int = 1,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onValueChange: (String) -> Unit,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    readOnly: Boolean = false,
) {
    // TextAlign.Start and End resolve against the text's own direction, which
    // TextDirection.Content takes from the typed characters; in a right-to-left layout Right keeps
    // the digits on the right edge.
    val textAlign =
        if (LocalLayoutDirection.current == LayoutDirection.Rtl) TextAlign.Right else TextAlign.Start
    val fieldText = textFieldState.text
    // showError colors the label and indicator only, and the message row below follows
    // errorMessage on its own.
    val showError = textFieldState.isErrorShown
    val baseTextColor = AppColor.TextPrimary
    // With TextDirection.Content and Right alignment in a right-to-left layout, a number such as
    // 0551234567 stays left-to-right in reading order but sits against the right edge.
    val inputTextStyle =
        TextStyleBuilderImpl()
            .withFontDetail(AppTypography().styles.input)
            .withColor(if (!enabled) baseTextColor.withAlpha(0.4f) else baseTextColor)
            .withTextDirection(TextDirection.Content)
            .withTextAlign(textAlign)
            .build()

    // Container color is white in every state, so only the indicator line signals focus or error.
    val textFieldColors =
        TextFieldDefaults.colors(
            focusedContainerColor = AppColor.White.color,
            unfocusedContainerColor = AppColor.White.color,
            disabledContainerColor = AppColor.White.color,
            errorContainerColor = AppColor.White.color,
            focusedIndicatorColor = AppColor.FocusedBorder.color,
            unfocusedIndicatorColor = AppColor.UnfocusedBorder.color,
            errorIndicatorColor = AppColor.Error.color,
        )

    // Edits pass straight to onValueChange; until the caller stores the new text in
    // textFieldState, the field keeps showing the old value.
    TextField(
        value = fieldText,
        onValueChange = onValueChange,
        modifier = modifier.clip(RoundedCornerShape(AppColors.cornerRadius)),
        enabled = enabled,
        readOnly = readOnly,
        textStyle = inputTextStyle,
        label = {
            androidx.compose.material3.Text(
                text = title,
                modifier = Modifier.background(AppColor.White.color),
                style = TextStyleBuilderImpl()
                    .withFontDetail(AppTypography().styles.label)
                    .withColor(phoneTextColor(showError = textFieldState.isErrorShown, enabled = enabled))
                    .build(),
            )
        },
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        supportingText = {
            SetPhoneInputFieldError(textFieldState.errorMessage ?: "")
        },
        isError = showError,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        maxLines = maxLines,
        colors = textFieldColors,
    )
}

/**
 * Returning null for an empty message leaves the supporting slot empty, and a null errorMessage is
 * turned into the empty string before it arrives.
 */
@Composable
private fun SetPhoneInputFieldError(message: String): Unit? =
    if (message.isNotEmpty()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconBuilder()
                .setPainter(painterResource(R.drawable.ic_info_filled))
                .setIconSize(IconSize.Size20.instance)
                .setTintColor(AppColor.Error)
                .buildIcon()

            Spacer(modifier = Modifier.width(AppColors.spacingSmall))
            // Both the message and the tinted icon use AppColor.Error, independent of whether the
            // field is enabled.
            Text(
                text = message,
                style = TextStyleBuilderImpl()
                    .withFontDetail(AppTypography().styles.error)
                    .withColor(AppColor.Error)
                    .build(),
            )
        }
    } else {
        null
    }

// The error color takes precedence over the disabled state.
private fun phoneTextColor(
    showError: Boolean,
    enabled: Boolean,
): Color2 =
    when {
        // Example: showError = true with enabled = false gives full Error, not a dimmed Error, so
        // a disabled field with a failed check still shows a red label.
        showError -> AppColor.Error
        !enabled -> AppColor.TextPrimary.withAlpha(0.4f)
        else -> AppColor.TextPrimary
    }
