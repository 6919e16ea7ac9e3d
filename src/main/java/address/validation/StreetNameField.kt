package address.validation

import app.designsystem.inputfield.ValidatedInputFieldState

/** Street Name TextField backed by StreetNameValidator. */
class StreetNameField : ValidatedInputFieldState(
    isDataValid = StreetNameValidator::isDataValid,
    errorFor = StreetNameValidator::validationError
)
