package address.validation

import app.designsystem.inputfield.ValidatedInputFieldState

/**
 * Landmark TextField backed by LandmarkValidator.
 *
 * Optional, but if provided must match the allowed character set.
 */
class LandmarkField : ValidatedInputFieldState(
    isDataValid = LandmarkValidator::isDataValid,
    errorFor = LandmarkValidator::validationError
)
