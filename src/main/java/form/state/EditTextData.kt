/*
 * Holds one edit field's text, error flag and error message as Compose observable state.
 */
package form.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Data class holding EditText field state.
 */
internal data class EditTextDataWrappers(
    val textValue: MutableState<String> = mutableStateOf(""),
    val showError: MutableState<Boolean> = mutableStateOf(false),
    val errorMessage: MutableState<String> = mutableStateOf("")
) {
    /**
     * Resets all three in place, so anything reading this same instance sees blank, error-free
     * values.
     */
    fun clear() {
        textValue.value = ""
        showError.value = false
        errorMessage.value = ""
    }
}
