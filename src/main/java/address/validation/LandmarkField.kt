package address.validation

import app.maf.inputfield.LoginInputFieldState

/**
 * Landmark TextField backed by LandmarkValidator.
 *
 * Optional, but if provided must match the allowed character set.
 */
class LandmarkField : LoginInputFieldState(
    isDataValid = LandmarkValidator::isDataValid,
    errorFor = LandmarkValidator::validationError
)
