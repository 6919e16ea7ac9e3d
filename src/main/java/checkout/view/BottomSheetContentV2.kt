/*
 * Draws a sheet body from one data object: a header row with an optional icon, optional caller
 * content, a single-line field, a status message and one or two buttons. The typed text lives in
 * remembered local state and is reported through onTextChanged. The status and message are read
 * from data on each recomposition and decide the field's error look and whether the main button
 * can submit. Both buttons act on the local text.
 */
package checkout.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * A sheet body with a header, one text field and a submit button, drawn from [data]. The field's
 * border turns red in the error state; the button is blocked while loading or disabled.
 */
@Composable
fun BottomSheetContentV2(data: BottomSheetContentDataV2) {
    // Seeded from data.text on first composition only; remember has no key, so a later data.text
    // is not picked up while this stays composed.
    var text by remember { mutableStateOf(data.text) }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Status is compared by label string, so only an exact match to an InputState label counts;
    // any other value is neither error nor blocked.
    val isError = data.status.value == InputState.ErrorState.label
    // Loading and disabled both block the main button, while error does not, so the user can edit
    // and submit again after a failure.
    val isBlocked = data.status.value == InputState.LoadingState.label ||
        data.status.value == InputState.DisabledState.label
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            data.headerIcon?.let {
                Icon(
                    painter = painterResource(it),
                    contentDescription = null,
                    modifier = Modifier.padding(end = data.headerIconPadding).size(24.dp)
                )
            }
            Text(text = data.header)
        }
        // Caller content, when given, sits between the header and the field.
        data.content?.invoke()
        Spacer(modifier = Modifier.height(16.dp))
        // Each keystroke updates the local text first and then calls onTextChanged if set; the
        // placeholder and currency prefix slots are null unless those values are non-null.
        OutlinedTextField(
            value = text,
            onValueChange = {
                text = it
                data.onTextChanged?.invoke(it)
            },
            label = { Text(data.textFieldLabel) },
            placeholder = data.placeholder?.let { { Text(it, color = data.placeholderColor) } },
            prefix = data.currency?.let { { Text(it) } },
            isError = isError,
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = data.keyboardType),
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = data.inputFieldFocusColor,
                errorContainerColor = data.inputFieldFailedBackgroundColor
            ),
            modifier = Modifier.fillMaxWidth()
        )
        // The message row appears only for non-empty text, coloured by getColor for the current
        // status.
        if (data.infoMessage.value.isNotEmpty()) {
            Text(text = data.infoMessage.value, color = getColor(data.status.value))
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Enabled only when the text has a non-blank character and the status is not blocking: "
        // " keeps it off. The click also passes isBlocked, the keyboard controller and the main
        // callback to submitText.
        Button(
            onClick = { submitText(text, isBlocked, keyboardController, data.onButtonClick) },
            enabled = text.isNotBlank() && !isBlocked,
            shape = RoundedCornerShape(data.successBottomCornerRadius),
            colors = ButtonDefaults.buttonColors(containerColor = data.successButtonColor),
            modifier = Modifier.fillMaxWidth()
        ) {
            // Falls back to the field label when buttonText is null.
            Text(text = data.buttonText ?: data.textFieldLabel)
        }
        // Shown only when buttonTextSecond is set; it is always enabled and hands the current text
        // to onButtonClickSecond without the blocking check.
        data.buttonTextSecond?.let { second ->
            Button(
                onClick = { data.onButtonClickSecond?.invoke(text) },
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(text = second)
            }
        }
    }
}
