package com.teldatec.identity.data.registration

import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.teldatec.identity.data.repository.registration.IRegistrationRepository

class GetCustomerCheckUseCase(private val registrationRepository: IRegistrationRepository) {

    /**
     * Executes the customer check logic.
     *
     * @param countryCode Prefix prepended to the trimmed phone number.
     * @param email Email entered by the user, or null/blank if none.
     * @param phone Phone number entered by the user, or null if none.
     * @param onStatus Lambda receiving the validation progress state.
     * @param onResponse Lambda that receives the [CustomerCheck] result.
     */
    suspend fun invoke(
        countryCode: String?,
        email: String?,
        phone: String?,
        onStatus: (isValidating: Boolean) -> Unit,
        onResponse: (CustomerCheck) -> Unit
    ) {
        // The toggle is read on every call and forwarded to the repository with the check.
        val isPhoneCheckEnabled = FeatureToggleHelperImp.isFeatureSupported(
            "existing_number_registration"
        )
        // Trimmed and lowercased so spacing or case differences still match; a null email stays
        // null.
        val processedEmail = email?.trim()?.lowercase()
        // The country code is prefixed to the trimmed phone, e.g. "971" and " 501234567 " give
        // "971501234567"; a null phone stays null.
        val processedPhone = phone?.trim()?.let { "${countryCode.orEmpty()}$it" }

        registrationRepository.checkCustomer(
            isPhoneCheckEnabled, processedEmail, processedPhone,
            onStatus, onSuccess = { response ->
                if (response != null) {
                    // Order matters: an existing customer always wins, so isReachable is read only
                    // for new customers. The raw email is tested, so spaces-only input also counts
                    // as no email.
                    val state = when {
                        // Without an email the conflict is decided by the phone number
                        response.customerExist -> if (email.isNullOrBlank()) {
                            if (response.isPhoneAvailable) {
                                CustomerCheck.PhoneOverridable
                            } else {
                                CustomerCheck.PhoneConflict
                            }
                        } else {
                            CustomerCheck.EmailConflict
                        }
                        response.isReachable -> CustomerCheck.NewEmail
                        else -> CustomerCheck.InvalidEmail
                    }
                    onResponse(state)
                } else {
                    // A successful call with a null body gets the same result as an error.
                    onResponse(CustomerCheck.Unknown)
                }
            }, onError = {
                onResponse(CustomerCheck.Unknown)
            }
        )
    }
}
