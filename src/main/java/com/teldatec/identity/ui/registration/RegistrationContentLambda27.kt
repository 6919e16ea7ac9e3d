/*
 * Handles a change of the terms-and-conditions choice. It hides the keyboard when a controller is
 * present, stores the new value on the use case, and then revalidates with
 * RegistrationFieldEvent.CTA.
 */
package com.teldatec.identity.ui.registration

import androidx.compose.ui.platform.SoftwareKeyboardController
import com.teldatec.identity.data.repository.registration.usecase.RegistrationValidationUseCase
import com.teldatec.identity.domain.registration.RegistrationFieldEvent
import kotlin.jvm.internal.Lambda

internal class RegistrationContentLambda27(
    private val keyboardController: SoftwareKeyboardController?,
    private val fieldValidationUseCase: RegistrationValidationUseCase
) : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(boolean: Boolean) {
        // A null controller simply skips the hide step.
        this.keyboardController?.hide()
        val suppFieldValidationUseCase = this.fieldValidationUseCase
        suppFieldValidationUseCase.isTermAndConditionSelected = boolean
        val suppFieldValidationUseCase2 = this.fieldValidationUseCase
        val suppBEvent = RegistrationFieldEvent.CTA
        // Runs after the flag is stored, so any read of isTermAndConditionSelected during the CTA
        // validation sees the new value.
        suppFieldValidationUseCase2.validateField(suppBEvent)
    }
}
