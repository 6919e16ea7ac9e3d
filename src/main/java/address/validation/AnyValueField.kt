package address.validation

/**
 * Field backed by [AcceptAllValidator]. Always valid.
 */
class AnyValueField : StateBackedField(
    validator = AcceptAllValidator::isDataValid,
    errorFor = AcceptAllValidator::validationError
) {
    /** The picked item (a drop-down's selection), kept in the field's state slot. */
    fun setSelectedItem(item: String?) {
        state = item
    }
}
