package address.validation

import androidx.compose.runtime.MutableState

/**
 * Field backed by [AcceptAllValidator]. Always valid.
 */
class AnyValueField : StateBackedField(
    validator = AcceptAllValidator::isDataValid,
    errorFor = AcceptAllValidator::validationError
) {
    /** The picked item (a drop-down's selection), kept as the value of the field's Compose state. */
    fun setSelectedItem(item: String?) {
        @Suppress("UNCHECKED_CAST")
        (state as MutableState<Any?>).value = item
    }
}
