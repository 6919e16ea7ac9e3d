/*
 * Runs as a coroutine block that seeds the terms-and-privacy choice from an optional agreement. It
 * writes the derived value into the Compose state termsAndPrivacyPolicyChecked first and then into
 * the use case through setTermAndConditionSelected.
 */
package com.teldatec.identity.ui.registration

import androidx.compose.runtime.MutableState
import app.picker.toBooleanOrFalse
import com.cysanex.base.feature.featuretoggle.RegistrationConsentAgreement
import com.teldatec.identity.data.repository.registration.usecase.RegistrationValidationUseCase
import kotlinx.coroutines.CoroutineScope

internal class RegistrationContentSuspend25(
    private val termsAndPrivacyPolicyChecked: MutableState<Boolean>,
    private val registrationConsentAgreement: RegistrationConsentAgreement?,
    private val fieldValidationUseCase: RegistrationValidationUseCase
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val suppTermsAndPrivacyPolicyChecked = this.termsAndPrivacyPolicyChecked
        val suppRegistrationConsentAgreement = this.registrationConsentAgreement
        // The safe call yields null when the agreement is absent, and toBooleanOrFalse turns that
        // result into the Boolean stored on the next line.
        val booleanOrFalse = suppRegistrationConsentAgreement?.termsAndPrivacyPolicyChecked.toBooleanOrFalse()
        suppTermsAndPrivacyPolicyChecked.value = booleanOrFalse
        val suppFieldValidationUseCase = fieldValidationUseCase
        val suppRegistrationConsentAgreement2 = registrationConsentAgreement
        // The agreement is read again here instead of reusing booleanOrFalse, so the two targets
        // match only if the property is unchanged between the two reads.
        suppFieldValidationUseCase.setTermAndConditionSelected(suppRegistrationConsentAgreement2?.termsAndPrivacyPolicyChecked.toBooleanOrFalse())
    }
}
