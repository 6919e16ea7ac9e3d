/*
 * Requests deletion of one address by id for a store and language through the view model's
 * addressApi, and returns the raw Retrofit response.
 */
package com.cysanex.base.feature.address.viewmodel

import com.jalladex.persistence.data.address.DeleteAddressResponse
import retrofit2.Response

class DeleteAddressCall(
    private val viewModel: AddressViewModel,
    private val storeId: String,
    private val languageCode: String,
    private val addressId: String
) {
    suspend operator fun invoke(): Response<DeleteAddressResponse> {
        return viewModel.addressApi.deleteAddress(storeId, languageCode, addressId)
    }
}
