/*
 * Click handler that validates the Nationality field event first and only then runs the supplied
 * selector callback. Validation therefore always precedes whatever the selector does.
 */
package com.teldatec.identity.ui.registration

import com.teldatec.identity.data.repository.registration.usecase.RegistrationValidationUseCase
import com.teldatec.identity.domain.registration.RegistrationFieldEvent

internal class NationalitySelectorClick(
    private val fieldValidationUseCase: RegistrationValidationUseCase,
    private val nationalitySelector: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        fieldValidationUseCase.validateField(RegistrationFieldEvent.Nationality)
        nationalitySelector()
    }
}
