/*
 * Focus callback that reacts only to a focused state. It runs validation for the Nationality field
 * event synchronously, then launches NationalityBringIntoViewRequest in the supplied scope.
 * Scrolling therefore always starts after validation.
 */
package com.teldatec.identity.ui.registration

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.focus.FocusState
import com.teldatec.identity.data.repository.registration.usecase.RegistrationValidationUseCase
import com.teldatec.identity.domain.registration.RegistrationFieldEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Validates the field and scrolls it into view once it gains focus.
internal class NationalityFocusListener(
    private val fieldValidationUseCase: RegistrationValidationUseCase,
    private val coroutineScope: CoroutineScope,
    private val bringIntoViewRequester: BringIntoViewRequester,
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        // Losing focus, or any update where isFocused is false, changes nothing.
        if (focusState.isFocused) {
            fieldValidationUseCase.validateField(RegistrationFieldEvent.Nationality)
            // bringIntoView suspends but this callback cannot, so it is launched as a coroutine
            // and the callback returns at once.
            coroutineScope.launch(
                block = NationalityBringIntoViewRequest(
                    bringIntoViewRequester = bringIntoViewRequester,
                ),
            )
        }
    }
}
