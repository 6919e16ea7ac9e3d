package address.validation

import app.designsystem.inputfield.ValidatedInputFieldState

/**
 * Building TextField backed by BuildingValidator.
 *
 * Required, max 255 chars, restricted character set.
 */
class BuildingField : ValidatedInputFieldState(
    isDataValid = BuildingValidator::isDataValid,
    errorFor = BuildingValidator::validationError
)
