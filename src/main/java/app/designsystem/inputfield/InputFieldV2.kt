package app.designsystem.inputfield

import a4.l_2
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.color.ThemeColor
import typography.AppTypography
import app.typography.TextStyleBuilderImpl
import dimens.Dimens
import b2.m3_2
import b2.p4_2
import p1.g_2
import app.keyboard.y_2
import app.keyboard.z_2
import s2.e_2
import u1.y3_2
import v3.a1

@Composable
fun InputFieldV2(
    modifier: Modifier,
    enabled: Boolean = InputFieldV2Flags.isEnabled(),
    hint: String,
    loginInputFieldState: LoginInputFieldState,
    maxLines: Int = InputFieldV2Flags.getMaxLines(),
    visualTransformation: a1 = a1.a.c(),
    keyboardOptions: z_2 = z_2.e.a(),
    textFieldActions: y_2 = y_2.g.a(),
    onValueChange: (String) -> Unit,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    readOnly: Boolean = InputFieldV2Flags.isReadOnly(),
) {
    val value = loginInputFieldState.text.value
    // The state's error flag is inverted before it is handed to the text field
    val isError = !loginInputFieldState.error.value
    val decoratedModifier = e_2.a(modifier, g_2.c(Dimens.inputFieldShapeSize()))
    val fontDetail = AppTypography().styles().inputText()
    val textStyleBuilder = TextStyleBuilderImpl().withFontDetail(fontDetail)
    // A disabled field keeps the default text color, dimmed to the flag opacity.
    val textStyle = textStyleBuilder.withColor(
        color = if (enabled) {
            ThemeColor.defaultText()
        } else {
            ThemeColor.defaultText().withAlpha(InputFieldV2Flags.getTextOpacity())
        }
    ).withTextAttribute(l_2.b.a()).build()
    val error = loginInputFieldState.errorMsg.value
    // A null slot means no supporting text is laid out for an empty message. A non-empty message
    // is shown whatever the error flag is.
    val errorContent: (@Composable () -> Unit)? = if (error.isNotEmpty()) {
        {
            SetInputFieldError(loginInputFieldState.errorMsg.value)
        }
    } else {
        null
    }
    // The container color is the same focused or not. Only the border changes with focus and
    // error.
    val colors = p4_2.a(
        focusedContainerColor = ThemeColor.background().color,
        unfocusedContainerColor = ThemeColor.background().color,
        focusedBorderColor = ThemeColor.focusedOutline().color,
        unfocusedBorderColor = ThemeColor.unfocusedOutline().color,
        errorBorderColor = ThemeColor.error().color
    )

    // Keyed on both the state and the callback, so the same lambda is reused across recompositions
    // until either changes. The state is written first, so onValueChange runs after the field
    // already holds newValue.
    val onContentChange = remember(loginInputFieldState, onValueChange) {
        { newValue: String ->
            loginInputFieldState.text.value = newValue
            onValueChange(newValue)
        }
    }

    m3_2.a(
        value = value,
        onValueChange = onContentChange,
        modifier = decoratedModifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        label = {
            y3_2.b(
                text = hint,
                modifier = Modifier.background(ThemeColor.background().color),
                style = TextStyleBuilderImpl()
                    .withFontDetail(AppTypography().styles().labelText())
                    .withColor(fieldColor(!loginInputFieldState.error.value, enabled))
                    .build()
            )
        },
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        supportingText = errorContent,
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = textFieldActions,
        maxLines = maxLines,
        colors = colors
    )
}

/**
 * Error takes precedence over disabled, so a disabled field in error still gets the error color.
 * It is passed the same inverted flag as isError, so the label and the border agree.
 */
private fun fieldColor(isError: Boolean, enabled: Boolean): ThemeColor {
    return when {
        isError -> ThemeColor.error()
        enabled -> ThemeColor.defaultText()
        else -> ThemeColor.defaultText().withAlpha(InputFieldV2Flags.getLabelOpacity())
    }
}
