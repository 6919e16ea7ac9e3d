/*
 * Asks locationApi whether a point is covered for a store and language, and returns the raw
 * response.
 */
package com.cysanex.base.feature.address.viewmodel

import com.jalladex.persistence.data.address.CoverageArea
import wrapper.maps.GeoPoint
import retrofit2.Response

class CheckLocationSupportedCall(
    private val viewModel: AddressViewModel,
    private val storeId: String,
    private val language: String,
    private val latLng: GeoPoint
) {
    suspend operator fun invoke(): Response<CoverageArea> {
        // Longitude goes in before latitude, and swapping them would query a different point.
        return viewModel.locationApi.getIsLocationSupported(
            storeId,
            language,
            latLng.longitude,
            latLng.latitude
        )
    }
}
