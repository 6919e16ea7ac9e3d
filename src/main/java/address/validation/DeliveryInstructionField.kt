package address.validation

import app.maf.inputfield.LoginInputFieldState

/**
 * Delivery Instruction TextField backed by DeliveryInstructionValidator.
 *
 * Optional, but if filled must match the allowed character set.
 */
class DeliveryInstructionField : LoginInputFieldState(
    isDataValid = DeliveryInstructionValidator::isDataValid,
    errorFor = DeliveryInstructionValidator::validationError
)
