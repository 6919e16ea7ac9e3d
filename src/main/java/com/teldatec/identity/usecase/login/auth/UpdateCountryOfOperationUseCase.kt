/*
 * Sends the user's country of operation to the server. The store ID, the current language and the
 * country code are all read from BaseSharedPreferences at call time rather than passed in.
 * Progress, the success string and any ErrorEntity are forwarded unchanged to the caller's
 * callbacks.
 */
package com.teldatec.identity.usecase.login.auth

import com.cysanex.base.model.error.ErrorEntity
import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.identity.data.repository.country.IUserCountryRepository
import com.teldatec.identity.domain.country.ChangeCountryBody
import javax.inject.Inject

class UpdateCountryOfOperationUseCase @Inject constructor(
    private val repository: IUserCountryRepository,
    private val sharedPreferences: BaseSharedPreferences
) {

    suspend operator fun invoke(
        onProgress: (isLoading: Boolean) -> Unit,
        onSuccess: (isSuccess: String) -> Unit,
        onError: (error: ErrorEntity) -> Unit,
    ) {

        // The store ID and the language are passed by position, so their order must match the
        // repository signature. The country code travels as the ChangeCountryBody request body.
        repository.updateCountryOfOperation(
            sharedPreferences.storeID,
            sharedPreferences.currentLanguage,
            ChangeCountryBody(sharedPreferences.countryCode),
            onProgress = onProgress,
            onSuccess = {
                onSuccess(it)
            },
            onError = {
                onError(it)
            }
        )
    }
}
