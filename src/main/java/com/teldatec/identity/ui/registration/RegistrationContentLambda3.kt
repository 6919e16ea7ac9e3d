/*
 * Reacts to focus changes on the email field. When focusState.a() is true, it marks the field as
 * focused, validates the email, and launches bringIntoView in the given scope because that call
 * suspends. In every other case it may start the customer lookup, and emailHasFocus limits this to
 * at most once for each time the field gains focus.
 */
package com.teldatec.identity.ui.registration

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.teldatec.identity.data.repository.registration.usecase.RegistrationValidationUseCase
import com.teldatec.identity.domain.registration.RegistrationFieldEvent
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class RegistrationContentLambda3(
    private val emailHasFocus: MutableState<Boolean>,
    private val fieldValidationUseCase: RegistrationValidationUseCase,
    private val coroutineScope: CoroutineScope,
    private val keyboardController: SoftwareKeyboardController?,
    private val checkCustomerAPI: (String, String?, String?) -> Unit,
    private val bringIntoViewRequester: BringIntoViewRequester
) : Lambda<Unit>(1), (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        val suppEmailHasFocus = this.emailHasFocus
        val suppFieldValidationUseCase = this.fieldValidationUseCase
        val suppCoroutineScope = this.coroutineScope
        val suppKeyboardController = this.keyboardController
        val suppCheckCustomerAPI = this.checkCustomerAPI
        val suppBringIntoViewRequester = this.bringIntoViewRequester
        if (focusState.a()) {
            suppEmailHasFocus.value = true
            suppFieldValidationUseCase.validateField(RegistrationFieldEvent.Email)
            // Launched rather than awaited, so the focus callback returns at once while the
            // scrolling happens later in the coroutine scope.
            suppCoroutineScope.launch {
                suppBringIntoViewRequester.bringIntoView()
            }

        } else {
            // emailHasFocus only becomes true after a focus gain, so a focus-lost callback with no
            // earlier gain does nothing.
            val booleanA = suppEmailHasFocus.value
            if (booleanA) {
                // Leaving a valid email field triggers the customer lookup
                if (suppFieldValidationUseCase.emailAddressState.isValid()) {
                    suppKeyboardController?.hide()
                    // The lookup receives the current email text and null for its other two
                    // arguments.
                    suppCheckCustomerAPI.invoke(suppFieldValidationUseCase.emailAddressState.text.value, null, null)
                    // Cleared only after a lookup. If the email is invalid, the flag stays true,
                    // so a later callback with a() false and a valid email still triggers the
                    // lookup once.
                    suppEmailHasFocus.value = false
                }
            }
        }
    }
}
