package address.validation

import inputfield.ValidatedFieldBase

/** Street Name TextField backed by StreetNameValidator. */
class StreetNameField : ValidatedFieldBase(
    isDataValid = StreetNameValidator::isDataValid,
    errorFor = StreetNameValidator::validationError
)
