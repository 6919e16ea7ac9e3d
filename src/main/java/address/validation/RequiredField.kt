package address.validation

import app.designsystem.inputfield.ValidatedInputFieldState

/** Required TextField backed by RequiredValidator. */
class RequiredField : ValidatedInputFieldState(
    isDataValid = RequiredValidator::isDataValid,
    errorFor = RequiredValidator::validationError
)
