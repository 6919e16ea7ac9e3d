/*
 * Wraps the given phone number in a ProfileNumberRequest and sends it, with the customer and
 * session ids, to the repository. Loading, success and error callbacks are forwarded without
 * change. Unlike the other profile use cases, there is no null check on the result.
 */
package com.teldatec.identity.domain.profile

import app.country.CountryConfigManager
import com.jalladex.persistence.data.user.UserPhoneResponse
import com.cysanex.base.model.error.ErrorEntity
import com.cysanex.base.utils.StringUtils
import com.teldatec.identity.data.models.profile.ProfileNumberRequest
import com.teldatec.identity.data.repository.profile.IUserProfileRepository
import javax.inject.Inject

class UpdateUserPhoneNumberUseCase @Inject constructor(
    private val repository: IUserProfileRepository
) {
    suspend operator fun invoke(
        customerId: String,
        sessionId: String,
        phoneNumber: String,
        onLoading: (Boolean) -> Unit,
        onSuccess: (data: UserPhoneResponse) -> Unit,
        onError: (error: ErrorEntity?) -> Unit
    ) {
        // Both branches produce getNonNullString(phoneNumber), so the number is sent as given
        // whether or not it starts with the configured country code.
        val formattedPhoneNumber = if (StringUtils.getNonNullString(phoneNumber).startsWith(CountryConfigManager.getPhoneCountryCodeNonNull())) {
            StringUtils.getNonNullString(phoneNumber)
        } else {
            StringUtils.getNonNullString(phoneNumber)
        }
        val phoneNumberRequest = ProfileNumberRequest(formattedPhoneNumber!!)
        // The customer and session ids go to the repository exactly as passed in; this class does
        // no checks on them.
        repository.updateUserPhoneNumber(
            customerId,
            sessionId,
            phoneNumberRequest,
            { status ->
                onLoading.invoke(status)
            },
            { data ->
                onSuccess.invoke(data)
            },
            { error ->
                onError.invoke(error)
            }
        )
    }
}
