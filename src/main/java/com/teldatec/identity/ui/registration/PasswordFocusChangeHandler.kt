package com.teldatec.identity.ui.registration

import com.teldatec.identity.data.repository.registration.usecase.RegistrationValidationUseCase
import com.teldatec.identity.domain.registration.RegistrationFieldEvent
import n1.d_2
import or0.d
import or0.j0_2
import app.compose.focus.p_2

/**
 * Handles password field focus changes in registration.
 * On focus: triggers validation and brings the field into view.
 */
internal class PasswordFocusChangeHandler(
    private val fieldValidationUseCase: RegistrationValidationUseCase,
    private val coroutineScope: j0_2,
    private val bringIntoViewRequester: d_2
) : (p_2) -> Unit {
    /**
     * Unlike the phone handler, focus loss does nothing: there is no focus flag, keyboard call or
     * customer check.
     */
    override fun invoke(focusState: p_2) {
        if (focusState.a()) {
            // Runs on every focus, not once.
            fieldValidationUseCase.validateField(RegistrationFieldEvent.Password)
            coroutineScope.d {
                bringIntoViewRequester.a()
            }
        }
    }
}
