package com.teldatec.identity.ui.registration

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.teldatec.identity.data.repository.registration.usecase.RegistrationValidationUseCase
import com.teldatec.identity.domain.registration.RegistrationFieldEvent
import n1.d_2
import or0.d
import or0.j0_2
import app.compose.focus.p_2

/**
 * Handles focus changes for the phone number field in registration.
 *
 * On focus: marks [phoneHasFocus] true, triggers validation, and brings the field into view.
 * On focus lost: if the field was previously focused and the phone number is valid,
 * hides the keyboard and calls [checkCustomerAPI] with the country code and phone number.
 */
internal class PhoneFocusChangeHandler(
    private val phoneHasFocus: MutableState<Boolean>,
    private val fieldValidationUseCase: RegistrationValidationUseCase,
    private val coroutineScope: j0_2,
    private val keyboardController: SoftwareKeyboardController?,
    private val checkCustomerAPI: (countryCode: String?, countryCodeText: String, phoneNumber: String) -> Unit,
    private val bringIntoViewRequester: d_2
) : (p_2) -> Unit {
    /**
     * Nothing here runs on focus loss unless phoneHasFocus was set by an earlier focus, so the
     * customer check never fires for a field that was never entered.
     */
    override fun invoke(focusState: p_2) {
        if (focusState.a()) {
            phoneHasFocus.value = true
            fieldValidationUseCase.validateField(RegistrationFieldEvent.Phone)
            coroutineScope.d {
                bringIntoViewRequester.a()
            }
        } else if (phoneHasFocus.value && fieldValidationUseCase.phoneNumberState.isValid()) {
            // With a null controller the hide is skipped, but the customer check still runs.
            keyboardController?.hide()
            // The first argument is always null here. The country code text and phone number come
            // from the validation use case.
            checkCustomerAPI(
                null,
                fieldValidationUseCase.countryCode.text.value,
                fieldValidationUseCase.phoneNumberState.text.value
            )
            // Cleared only after the check runs, so a second blur without a fresh focus skips a
            // repeated customer check.
            phoneHasFocus.value = false
        }
    }
}
