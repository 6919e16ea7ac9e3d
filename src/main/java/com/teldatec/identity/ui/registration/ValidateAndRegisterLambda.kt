/*
 * Register button handler that clears focus, runs whole-form validation and reports the outcome to
 * registerBtnClicked as a ValidationFlag value.
 */
package com.teldatec.identity.ui.registration

import androidx.compose.ui.focus.FocusManager
import com.teldatec.identity.data.repository.registration.usecase.RegistrationValidationUseCase

class ValidateAndRegisterLambda(
    private val focusManager: FocusManager,
    private val fieldValidationUseCase: RegistrationValidationUseCase,
    private val registerBtnClicked: (Int) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Clearing focus first ends editing on the active field before validateOnCTA checks the
        // form.
        focusManager.clearFocus()
        if (fieldValidationUseCase.validateOnCTA()) {
            registerBtnClicked.invoke(ValidationFlag.VALIDATION_PASSED.value)
        } else {
            registerBtnClicked.invoke(ValidationFlag.VALIDATION_FAILED.value)
        }
    }
}
