package address.validation

import app.maf.inputfield.LoginInputFieldState

/**
 * Street TextField backed by StreetValidator.
 *
 * Max 255 characters.
 */
class StreetField : LoginInputFieldState(
    isDataValid = StreetValidator::isDataValid,
    errorFor = StreetValidator::validationError
)
