package address.validation

import app.maf.inputfield.LoginInputFieldState

/**
 * Building TextField backed by BuildingValidator.
 *
 * Required, max 255 chars, restricted character set.
 */
class BuildingField : LoginInputFieldState(
    isDataValid = BuildingValidator::isDataValid,
    errorFor = BuildingValidator::validationError
)
