package form.state

import androidx.compose.runtime.mutableStateOf

/**
 * State holder for a form with four EditText fields and an enabled flag.
 */
internal class FormStateHolder {
    val primaryFields = mutableStateOf(EditTextDataWrappers())
    val secondaryFields = mutableStateOf(EditTextDataWrappers())
    val tertiaryFields = mutableStateOf(EditTextDataWrappers())
    val quaternaryFields = mutableStateOf(EditTextDataWrappers())
    val enabled = mutableStateOf(true)

    /**
     * Fields are cleared in place, not replaced, so each state object keeps its identity. The form
     * is also enabled again.
     */
    fun reset() {
        primaryFields.value.clear()
        secondaryFields.value.clear()
        tertiaryFields.value.clear()
        quaternaryFields.value.clear()
        enabled.value = true
    }
}
