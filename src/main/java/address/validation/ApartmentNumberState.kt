package address.validation

import app.designsystem.inputfield.ValidatedInputFieldState

/** Apartment / villa number field backed by ApartmentNumberRules. */
class ApartmentNumberState : ValidatedInputFieldState(
    isDataValid = ApartmentNumberRules::isDataValid,
    errorFor = ApartmentNumberRules::validationError
)
