package address.validation

import androidx.compose.runtime.mutableStateOf
import app.designsystem.inputfield.ValidatedInputFieldState

/**
 * Validated field that additionally holds a caller-managed [state] slot.
 */
open class StateBackedField(
    validator: (String) -> Boolean,
    errorFor: (android.content.Context?, String) -> String
) : ValidatedInputFieldState(
    isDataValid = validator,
    errorFor = errorFor
) {
    /** Compose state object; callers may read it or replace it. */
    var state: Any? = mutableStateOf(null)
}
