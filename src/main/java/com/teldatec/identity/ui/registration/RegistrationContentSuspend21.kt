/*
 * Runs as a coroutine block that copies the agreement's marketingCommunicationChecked value into
 * the use case through setNewsAndOfferSelected. The receiving scope is not used.
 */
package com.teldatec.identity.ui.registration

import com.cysanex.base.feature.featuretoggle.RegistrationConsentAgreement
import com.teldatec.identity.data.repository.registration.usecase.RegistrationValidationUseCase
import kotlinx.coroutines.CoroutineScope

internal class RegistrationContentSuspend21(
    private val fieldValidationUseCase: RegistrationValidationUseCase,
    private val registrationConsentAgreement: RegistrationConsentAgreement
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val suppRegistrationConsentAgreement = this.registrationConsentAgreement
        val suppFieldValidationUseCase = this.fieldValidationUseCase
        // The agreement is non-null here, so the value is passed on as it is, with no null
        // fallback.
        suppFieldValidationUseCase.setNewsAndOfferSelected(suppRegistrationConsentAgreement.marketingCommunicationChecked)
    }
}
