package address.validation

import app.designsystem.inputfield.ValidatedInputFieldState

/**
 * Street TextField backed by StreetValidator.
 *
 * Max 255 characters.
 */
class StreetField : ValidatedInputFieldState(
    isDataValid = StreetValidator::isDataValid,
    errorFor = StreetValidator::validationError
)
