/*
 * Implements the country update by running the service call through retryCall and forwarding each
 * emitted ViewState to the matching callback.
 */
package com.teldatec.identity.data.repository.country

import app.delivery.state.ViewState
import app.delivery.state.retryCall
import com.cysanex.base.model.error.ErrorEntity
import com.teldatec.identity.domain.country.ChangeCountryBody
import javax.inject.Inject

class UserCountryRepository @Inject constructor(private val apiService: UserCountryService) : IUserCountryRepository {
    override suspend fun updateCountryOfOperation(storeId: String, currentLanguage: String, changeCountryBody: ChangeCountryBody, onLoading: (Boolean) -> Unit, onSuccess: (String) -> Unit, onError: (ErrorEntity) -> Unit) {
        retryCall {
            apiService.setCountryOfOperations(storeId, currentLanguage, changeCountryBody)
        }.collect {
            if (it is ViewState.Loading) {
                onLoading(it.loading)
            } else if (it is ViewState.RenderFailure) {
                onError(it.errorEntity)
            } else if (it is ViewState.RenderSuccess) {
                // A success state still depends on the body's result flag. When it is true, the
                // data string goes to onSuccess. When it is false, onError receives an ErrorEntity
                // built from three nulls and -1.
                it.output.apply {
                    if (result) {
                        onSuccess(data)
                    } else {
                        onError(ErrorEntity(null, null, null, -1))
                    }
                }
            }
        }
    }
}
