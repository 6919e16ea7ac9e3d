/*
 * Declares the contract for changing a user's country of operation for a store and language,
 * reporting progress, result and errors through callbacks.
 */
package com.teldatec.identity.data.repository.country

import com.cysanex.base.model.error.ErrorEntity
import com.teldatec.identity.domain.country.ChangeCountryBody

interface IUserCountryRepository {
    suspend fun updateCountryOfOperation(storeId: String, currentLanguage: String, body: ChangeCountryBody, onProgress: (Boolean) -> Unit, onSuccess: (String) -> Unit, onError: (ErrorEntity) -> Unit)
}
