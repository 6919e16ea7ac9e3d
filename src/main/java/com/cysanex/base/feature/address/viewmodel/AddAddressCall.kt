/*
 * Sends a new address, given as a map of field names to values, through the view model's
 * addressApi for one store and language, and returns the raw Retrofit response.
 */
package com.cysanex.base.feature.address.viewmodel

import com.jalladex.persistence.data.address.AddAddressResponse
import retrofit2.Response

class AddAddressCall(
    private val viewModel: AddressViewModel,
    private val storeId: String,
    private val languageCode: String,
    private val newAddress: Map<String, String>
) {
    suspend operator fun invoke(): Response<AddAddressResponse> {
        return viewModel.addressApi.addAddress(
            storeId,
            languageCode,
            newAddress
        )
    }
}
