/*
 * Renders a labelled single-line NIC number field bound to an EditTextData held in a MutableState,
 * and checks that field for blank input. Editing the field writes the text and clears the error
 * flag. isNicNumberValid sets that flag on blank text, and the next recomposition then shows the
 * error styling and message. The widget also writes its vertical position in the root into the
 * Insets it is given.
 */
package checkout.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.impression.composeStringResource
import app.theme2.AppColors
import app.typography2.inputHint
import app.ui.geometry.Insets
import com.cysanex.base.R
import form.state.EditTextData

@Composable
private fun NICNumberTextFieldView(dataWrapper: MutableState<EditTextData>) {
    // Every keystroke stores the new text and also resets showError, so an error raised by
    // isNicNumberValid disappears as soon as the user edits the field.
    TextField(value = dataWrapper.value.textValue.value, onValueChange = {
        dataWrapper.value.textValue.value = it
        dataWrapper.value.showError.value = false
    }, modifier = Modifier
        .fillMaxWidth()
        .padding(top = 4.dp), isError = dataWrapper.value.showError.value,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = AppColors.color29,
            focusedIndicatorColor = AppColors.color19,
            unfocusedIndicatorColor = AppColors.color19,
        ), singleLine = true, placeholder = NicNumberSingletons.nicHintContent)
    // isError above reads the same flag, so the error styling and this message appear and
    // disappear together.
    if (dataWrapper.value.showError.value)
        showErrorText(
            text = composeStringResource(id = R.string.invalid_nic_number),
        )
}

@Composable
fun NICNumberWidget(
    dataWrapper: MutableState<EditTextData>,
    checkoutPageViewPosition: Insets,
) {
    // Whenever the column's global position changes, its y offset from the root is written into
    // checkoutPageViewPosition.gap. For example, a column placed 640 px down gives gap = 640f.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .onGloballyPositioned { coordinates ->
                checkoutPageViewPosition.gap = coordinates.positionInRoot().y
            }
    ) {
        Text(
            text = composeStringResource(R.string.nic_number_label),
            modifier = Modifier
                .padding(vertical = 14.dp), style = inputHint
        )
        NICNumberTextFieldView(dataWrapper)
    }
}

fun isNicNumberValid(dataWrapper: MutableState<EditTextData>): Boolean {
    // trim() makes whitespace-only input such as "   " count as empty and fail. Any other
    // non-blank text passes, because no format is checked.
    if (dataWrapper.value.textValue.value.trim().isEmpty()) {
        dataWrapper.value.showError.value = true
        return false
    }

    return true
}
