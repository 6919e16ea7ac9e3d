package address.validation

import app.designsystem.inputfield.ValidatedInputFieldState

/** Text TextField backed by RequiredTextValidator. */
class RequiredTextField : ValidatedInputFieldState(
    isDataValid = RequiredTextValidator::isDataValid,
    errorFor = RequiredTextValidator::validationError
)
