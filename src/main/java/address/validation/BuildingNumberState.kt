package address.validation

import app.designsystem.inputfield.ValidatedInputFieldState

/** Block field (stored as the address's building number) backed by BlockNumberValidator. */
class BuildingNumberState : ValidatedInputFieldState(
    isDataValid = BlockNumberValidator::isDataValid,
    errorFor = BlockNumberValidator::validationError
)
