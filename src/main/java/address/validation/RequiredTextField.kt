package address.validation

import app.maf.inputfield.LoginInputFieldState

/** Text TextField backed by RequiredTextValidator. */
class RequiredTextField : LoginInputFieldState(
    isDataValid = RequiredTextValidator::isDataValid,
    errorFor = RequiredTextValidator::validationError
)
