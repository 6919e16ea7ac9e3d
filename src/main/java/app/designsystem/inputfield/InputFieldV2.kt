/*
 * Draws an outlined Material 3 text field bound to a MafInputFieldStateV2. It reads the text,
 * error flag and error message from that state, and styles the input text and label with the app
 * typography builder and Color2 palette. Each edit is written back into the state before the
 * caller's callback gets it. Defaults for enabled, max lines and read-only come from
 * InputFieldV2Flags.
 */
package app.designsystem.inputfield

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextDirection
import app.color.Color2
import app.maf.inputfield.InputFieldV2Flags
import app.maf.inputfield.MafInputFieldStateV2
import app.maf.inputfield.SetInputFieldError
import typography.AppTypography
import app.typography.TextStyleBuilderImpl
import dimens.Dimens

@Composable
fun MafInputFieldV2(
    modifier: Modifier,
    enabled: Boolean = InputFieldV2Flags.isEnabled(),
    hint: String,
    loginInputFieldState: MafInputFieldStateV2,
    maxLines: Int = InputFieldV2Flags.getMaxLines(),
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    textFieldActions: KeyboardActions = KeyboardActions.Default,
    onValueChange: (String) -> Unit,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    readOnly: Boolean = InputFieldV2Flags.isReadOnly(),
) {
    val value = loginInputFieldState.text.value
    // The state's error flag is inverted before it is handed to the text field
    val isError = !loginInputFieldState.error.value
    // The clip is added after the caller's modifier chain, so the rounded corners wrap whatever
    // size and padding the caller set.
    val decoratedModifier = modifier.clip(RoundedCornerShape(Dimens.inputFieldShapeSize()))
    val fontDetail = AppTypography().styles().inputText()
    val textStyleBuilder = TextStyleBuilderImpl().withFontDetail(fontDetail)
    // When the field is disabled, the input text is textPrimary faded by getTextOpacity.
    // TextDirection.Content makes the text direction follow the typed characters.
    val textStyle = textStyleBuilder.withColor(
        color = if (enabled) {
            Color2.textPrimary()
        } else {
            Color2.textPrimary().withAlpha(InputFieldV2Flags.getTextOpacity())
        }
    ).withTextDirection(TextDirection.Content).build()
    val error = loginInputFieldState.errorMsg.value
    // An empty errorMsg gives a null supporting-text slot, so no error row takes space. The lambda
    // reads errorMsg.value again each time it composes.
    val errorContent: (@Composable () -> Unit)? = if (error.isNotEmpty()) {
        {
            SetInputFieldError(loginInputFieldState.errorMsg.value)
        }
    } else {
        null
    }
    // Focused and unfocused containers share the background colour, so only the border shows the
    // state: primary when focused, border otherwise, error colour when isError is set.
    val colors = OutlinedTextFieldDefaults.colors(
        focusedContainerColor = Color2.background().color,
        unfocusedContainerColor = Color2.background().color,
        focusedBorderColor = Color2.primary().color,
        unfocusedBorderColor = Color2.border().color,
        errorBorderColor = Color2.error().color
    )

    // Keying remember on the state and the callback keeps one lambda across recompositions until
    // either changes. The state is updated before onValueChange runs, so the caller already sees
    // the new text there.
    val onContentChange = remember(loginInputFieldState, onValueChange) {
        { newValue: String ->
            loginInputFieldState.text.value = newValue
            onValueChange(newValue)
        }
    }

    // The label text is painted over the background colour, and its colour comes from fieldColor,
    // given the negated state flag.
    OutlinedTextField(
        value = value,
        onValueChange = onContentChange,
        modifier = decoratedModifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        label = {
            Text(
                text = hint,
                modifier = Modifier.background(Color2.background().color),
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
 * The checks run in order, so an error wins over enabled. For example, isError=true with
 * enabled=false gives the error colour, while isError=false with enabled=false gives textPrimary
 * faded by getTitleOpacity.
 */
private fun fieldColor(isError: Boolean, enabled: Boolean): Color2 {
    return when {
        isError -> Color2.error()
        enabled -> Color2.textPrimary()
        else -> Color2.textPrimary().withAlpha(InputFieldV2Flags.getTitleOpacity())
    }
}
