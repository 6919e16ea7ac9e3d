/*
 * Fetches the saved address list for a store and language, and adds two flags taken from
 * FeatureToggleHelperImp.
 */
package com.cysanex.base.feature.address.viewmodel

import android.app.Application
import com.jalladex.persistence.data.address.AddressResponse
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import retrofit2.Response

class FetchAddressCall(
    private val viewModel: AddressViewModel,
    private val storeId: String,
    private val languageCode: String
) {
    suspend operator fun invoke(): Response<AddressResponse> {
        // The revamp flag is sent as true when its toggle is on and as null otherwise, never as
        // false.
        return viewModel.addressApi.getAddress(
            storeId,
            languageCode,
            if (FeatureToggleHelperImp.isFeatureSupported("flutter.address_revamp.enabled")) true else null,
            FeatureToggleHelperImp.isAddressesWithMapSupported(viewModel.getApplication<Application>())
        )
    }
}
