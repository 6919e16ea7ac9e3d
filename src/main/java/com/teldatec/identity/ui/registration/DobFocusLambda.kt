/*
 * Focus handler for the date-of-birth field that pairs field validation with the same
 * scroll-into-view step as BringIntoViewOnFocusLambda. Both steps run only when the field gains
 * focus, and losing focus does nothing.
 */
package com.teldatec.identity.ui.registration

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.focus.FocusState
import com.teldatec.identity.data.repository.registration.usecase.RegistrationValidationUseCase
import com.teldatec.identity.domain.registration.RegistrationFieldEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DobFocusLambda(
    private val fieldValidationUseCase: RegistrationValidationUseCase,
    private val coroutineScope: CoroutineScope,
    private val bringIntoViewRequester: BringIntoViewRequester,
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        if (focusState.isFocused) {
            // Validation happens synchronously, before the scroll coroutine is even launched, so
            // the error state is updated ahead of any scrolling.
            fieldValidationUseCase.validateField(RegistrationFieldEvent.Dob)
            coroutineScope.launch {
                bringIntoViewRequester.bringIntoView()
            }
        }
    }
}
