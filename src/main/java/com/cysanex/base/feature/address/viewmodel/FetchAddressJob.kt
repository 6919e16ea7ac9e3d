/*
 * Runs one address fetch. It may post a loading state first, then wraps FetchAddressCall in
 * retryCall and hands every emitted state to FetchAddressCollector.
 */
package com.cysanex.base.feature.address.viewmodel

import com.cysanex.base.viewmodel.UiResult
import app.delivery.state.retryCall

class FetchAddressJob(
    private val showLoader: Boolean,
    private val viewModel: AddressViewModel,
    private val storeId: String,
    private val languageCode: String
) {
    suspend fun execute() {
        if (showLoader) viewModel.addressesLiveData.setValue(UiResult.MessageLoading())
        retryCall { FetchAddressCall(viewModel, storeId, languageCode)() }
            .collect(FetchAddressCollector(viewModel))
    }
}
