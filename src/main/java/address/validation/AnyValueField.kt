package address.validation

/**
 * Field backed by [AcceptAllValidator]. Always valid.
 */
class AnyValueField : StateBackedField(
    validator = AcceptAllValidator::isDataValid,
    errorFor = AcceptAllValidator::validationError
)
