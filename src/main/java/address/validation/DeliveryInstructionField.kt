package address.validation

import app.designsystem.inputfield.ValidatedInputFieldState

/**
 * Delivery Instruction TextField backed by DeliveryInstructionValidator.
 *
 * Optional, but if filled must match the allowed character set.
 */
class DeliveryInstructionField : ValidatedInputFieldState(
    isDataValid = DeliveryInstructionValidator::isDataValid,
    errorFor = DeliveryInstructionValidator::validationError
)
