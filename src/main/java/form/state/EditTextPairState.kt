package form.state

import androidx.compose.runtime.mutableStateOf

/**
 * State holder for two EditText fields.
 */
internal class EditTextPairState {
    /**
     * Both fields start with empty text and no error shown.
     */
    val primary = mutableStateOf(EditTextDataWrappers())
    val secondary = mutableStateOf(EditTextDataWrappers())
}
