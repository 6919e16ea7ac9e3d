package app.maf.inputfield

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.s
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.color.Color2
import app.font.FontFamilyBuilder
import app.icons.IconBuilder
import app.icons.IconSize
import app.typography.TextStyleBuilderImpl
import app.ui.AppColors
import app.designsystem.inputfield.ValidatedInputFieldState
import a4.l_2
import b2.OutlinedTextField
import b2.p4_2
import com.cysanex.designsystem.R
import j1.Arrangement
import j1.Row
import j1.Spacer
import m3.painterResource
import p2.Alignment
import app.keyboard.KeyboardActions
import app.keyboard.KeyboardOptions
import u1.Text

/**
 * Default arguments are evaluated on each call that omits them, so every such call reads the
 * current flag values.
 */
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
    val textState = textFieldState.text

    // isError is read once here for the border. The label reads it again inside its own lambda.
    val inputError = textFieldState.isError
    // Disabled fields dim the text colour by getTextOpacity(). Enabled fields keep textPrimary
    // unchanged.
    val textStyle = TextStyleBuilderImpl()
        .withFontDetail(FontFamilyBuilder().styles().inputText())
        .setFontColor(Color2.textPrimary().let { base ->
            if (enabled) base else base.withOpacity(DropDownInputFieldFlags.getTextOpacity())
        })
        .setTextDirection(l_2.a())
        .buildTextStyle()

    // The container and the label background both use Color2.background(), so the label sits on
    // the field's own colour.
    val outlineColors = p4_2.a(
        containerColor = Color2.background().toColor(),
        focusedBorderColor = Color2.primary().toColor(),
        unfocusedBorderColor = Color2.border().toColor(),
        errorBorderColor = Color2.error().toColor()
    )

    // In supportingText a null errorMessage falls back to getErrorText(). With its empty default,
    // SetInputFieldError draws nothing.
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
                    .setFontColor(getTitleColor(textFieldState.isError, enabled))
                    .buildTextStyle()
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
        // Returns null and composes nothing when errorTxt is empty. Otherwise it places the icon,
        // a spacer and the message in one row.
        Row(
            horizontalArrangement = Arrangement.g(),
            verticalAlignment = Alignment.i()
        ) {
            IconBuilder()
                .setPainter(painterResource(R.drawable.ic_info_filled))
                .setIconSize(IconSize.Size20)
                .setTintColor(Color2.error())
                .buildIcon()
            Spacer(Modifier.s(AppColors.spacingSmall()))
            Text(
                text = errorTxt,
                style = TextStyleBuilderImpl()
                    .withFontDetail(FontFamilyBuilder().styles().errorText())
                    .setFontColor(Color2.error())
                    .buildTextStyle()
            )
        }
    } else null

/**
 * An error takes precedence over the disabled state, so an erroring disabled field shows the
 * undimmed error colour. Only a disabled field without an error gets the dimmed primary colour.
 */
private fun getTitleColor(
    isError: Boolean,
    isEnabled: Boolean
): Color2 = when {
    isError -> Color2.error()

    isEnabled -> Color2.textPrimary()

    else -> Color2.textPrimary().withOpacity(DropDownInputFieldFlags.getTitleOpacity())
}
