/*
 * Click handler for the date-of-birth picker that validates the date field and then opens the
 * picker.
 */
package com.teldatec.identity.ui.registration

import com.teldatec.identity.data.repository.registration.usecase.RegistrationValidationUseCase
import com.teldatec.identity.domain.registration.RegistrationFieldEvent

class DatePickerClickLambda(
    private val fieldValidationUseCase: RegistrationValidationUseCase,
    private val datePickerListener: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Validation runs first, so any error for the current value is already set when
        // datePickerListener is called.
        fieldValidationUseCase.validateField(RegistrationFieldEvent.Dob)
        datePickerListener.invoke()
    }
}
