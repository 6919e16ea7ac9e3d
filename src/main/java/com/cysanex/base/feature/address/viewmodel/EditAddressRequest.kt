/*
 * Forwards an address edit to addressApi.editAddress, passing store, language, address id and
 * field map straight through and returning the raw Retrofit response.
 */
package com.cysanex.base.feature.address.viewmodel

import com.jalladex.persistence.data.address.EditAddressResponse
import retrofit2.Response

internal suspend fun AddressViewModel.editAddressRequest(
    storeId: String,
    languageCode: String,
    addressId: String,
    addressMap: Map<String, String>
): Response<EditAddressResponse> {
    return addressApi.editAddress(
        storeId = storeId,
        lang = languageCode,
        addressId = addressId,
        requestMap = addressMap
    )
}
