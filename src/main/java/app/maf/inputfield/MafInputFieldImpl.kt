/*
 * Renders a Material 3 outlined text field for a ValidatedInputFieldState, taking its styles and
 * colours from Color2 and the typography builders. MafDropDownInputField reads text, isErrorShown
 * and errorMessage from the state and builds the input text style and outline colours. It forwards
 * value changes to onValueChange without storing them. The label colour comes from getTitleColor,
 * and the supporting slot delegates to SetInputFieldError, which emits an icon and message row
 * only for non-empty text. When a caller omits enabled, maxLines or readOnly, the value comes from
 * DropDownInputFieldFlags.
 */
package app.maf.inputfield

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.color.Color2
import app.font.FontFamilyBuilder
import app.icons.IconBuilder
import app.icons.IconSize
import app.typography.TextStyleBuilderImpl
import app.ui.AppColors
import app.designsystem.inputfield.ValidatedInputFieldState
import com.cysanex.designsystem.R
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextDirection

@Composable
fun MafDropDownInputField(
    modifier: Modifier,
    enabled: Boolean = DropDownInputFieldFlags.isEnabled(),
    title: String,
    textFieldState: ValidatedInputFieldState,
    maxLines: Int = DropDownInputFieldFlags.getMaxLines(),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    textFieldActions: KeyboardActions = KeyboardActions.Default,
    onValueChange: (String) -> Unit,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    readOnly: Boolean = DropDownInputFieldFlags.isReadOnly(),
) {
    // The field shows whatever the state holds and typing only calls onValueChange, so the caller
    // must update textFieldState for the shown text to change.
    val textState = textFieldState.text

    val inputError = textFieldState.isErrorShown
    // TextDirection.Content makes the text's own characters set the left-to-right or right-to-left
    // layout of the input.
    val textStyle = TextStyleBuilderImpl()
        .withFontDetail(FontFamilyBuilder().styles().inputText())
        .withColor(Color2.textPrimary().let { base ->
            if (enabled) base else base.withOpacity(DropDownInputFieldFlags.getTextOpacity())
        })
        .withTextDirection(TextDirection.Content)
        .build()

    // All four container states share the background colour, so only the border marks focus, error
    // or idle; the disabled border keeps the Material default.
    val containerColor = Color2.background().toColor()
    val outlineColors = OutlinedTextFieldDefaults.colors(
        focusedContainerColor = containerColor,
        unfocusedContainerColor = containerColor,
        disabledContainerColor = containerColor,
        errorContainerColor = containerColor,
        focusedBorderColor = Color2.primary().toColor(),
        unfocusedBorderColor = Color2.border().toColor(),
        errorBorderColor = Color2.error().toColor()
    )

    // isError switches the border to the error colour, and the label reads isErrorShown again
    // through getTitleColor. When errorMessage is null, the supporting slot falls back to
    // DropDownInputFieldFlags.getErrorText, which with its empty default leaves the slot blank.
    OutlinedTextField(
        value = textState,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        label = {
            Text(
                text = title,
                modifier = Modifier.background(Color2.background().toColor()),
                style = TextStyleBuilderImpl()
                    .withFontDetail(FontFamilyBuilder().styles().labelText())
                    .withColor(getTitleColor(textFieldState.isErrorShown, enabled))
                    .build()
            )
        },
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        supportingText = {
            val errorMsg: String? = textFieldState.errorMessage
            SetInputFieldError(errorMsg ?: DropDownInputFieldFlags.getErrorText())
        },
        isError = inputError,
        keyboardOptions = keyboardOptions,
        keyboardActions = textFieldActions,
        maxLines = maxLines,
        colors = outlineColors
    )
}

// Shows the error row only when there is a message to display.
@Composable
fun SetInputFieldError(errorTxt: String): Unit? =
    if (errorTxt.isNotEmpty()) {
        // An empty message takes the else branch, emits nothing and yields null; any other text
        // emits this row and yields Unit.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconBuilder()
                .setPainter(painterResource(R.drawable.ic_info_filled))
                .setIconSize(IconSize.Size20.instance)
                .setTintColor(Color2.error())
                .buildIcon()
            Spacer(Modifier.width(AppColors.spacingSmall()))
            Text(
                text = errorTxt,
                style = TextStyleBuilderImpl()
                    .withFontDetail(FontFamilyBuilder().styles().errorText())
                    .withColor(Color2.error())
                    .build()
            )
        }
    } else null

/**
 * Error takes precedence over enabled: isError true with isEnabled false still gives
 * Color2.error(). Only a disabled field without an error gets textPrimary at the title opacity.
 */
private fun getTitleColor(
    isError: Boolean,
    isEnabled: Boolean
): Color2 = when {
    isError -> Color2.error()

    isEnabled -> Color2.textPrimary()

    else -> Color2.textPrimary().withOpacity(DropDownInputFieldFlags.getTitleOpacity())
}
