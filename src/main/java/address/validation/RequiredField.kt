package address.validation

import inputfield.ValidatedFieldBase

/** Required TextField backed by RequiredValidator. */
class RequiredField : ValidatedFieldBase(
    isDataValid = RequiredValidator::isDataValid,
    errorFor = RequiredValidator::validationError
)
