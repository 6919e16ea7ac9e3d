/*
 * Reacts to the share/subscribe toggle by hiding the keyboard and pushing the enable flag into the
 * loyalty, date-of-birth and nationality validation state.
 */
package com.teldatec.identity.ui.registration

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.teldatec.identity.data.repository.registration.usecase.RegistrationValidationUseCase

class ShareSubscribeLambda(
    private val keyboardController: SoftwareKeyboardController?,
    private val fieldValidationUseCase: RegistrationValidationUseCase,
    private val isShareSubscribeEnable: MutableState<Boolean>,
) : (Boolean) -> Unit {
    /**
     * The Boolean argument p1 is ignored and the flag is read from isShareSubscribeEnable, so
     * whatever that state holds at call time is what gets applied.
     */
    override fun invoke(p1: Boolean) {
        keyboardController?.hide()
        fieldValidationUseCase.setLoyaltyEnabled(isShareSubscribeEnable.value)
        fieldValidationUseCase.dobState.setShareSubscribeEnable(isShareSubscribeEnable.value)
        fieldValidationUseCase.nationalityState.setShareSubscribeEnable(isShareSubscribeEnable.value)
        // Both fields are cleared on every toggle, in either direction, so earlier date and
        // nationality entries are discarded.
        fieldValidationUseCase.dobState.text.value = ""
        fieldValidationUseCase.nationalityState.text.value = ""
    }
}
