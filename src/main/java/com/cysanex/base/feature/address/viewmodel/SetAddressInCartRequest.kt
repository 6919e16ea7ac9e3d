/*
 * Sends the set-address-in-cart request through addressApi.setAddress. The request map is built
 * from the country's default area code and the latitude and longitude held in sharedPreferences.
 * The chosen address travels separately as selectedAddressId.
 */
package com.cysanex.base.feature.address.viewmodel

import app.country.CountryConfigManager
import com.jalladex.persistence.data.deliveryslots.ReserveDeliverySlotResponse
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.StringUtils
import retrofit2.Response

internal suspend fun AddressViewModel.setAddressInCartRequest(
    storeId: String,
    languageCode: String,
    cartId: String,
    addressId: String,
    isNewCartService: Boolean,
    paymentArchitectureVersion: String,
    sustainabilityConsent: String,
    shipmentId: String?,
    isCartBundlingFeatureSupported: Boolean
): Response<ReserveDeliverySlotResponse> {
    return addressApi.setAddress(
            storeId = storeId,
            lang = languageCode,
            cartId = cartId,
            requestMap = AndroidUtils.buildLocationParams(
                    getApplication(),
                    StringUtils.formatAreaCode(CountryConfigManager.getDefaultAreaCode()),
                    sharedPreferences.getLatitude(),
                    sharedPreferences.getLongitude(),
                    false
            ),
            selectedAddressId = addressId,
            isNewCartService = isNewCartService,
            paymentArchitectureVersion = paymentArchitectureVersion,
            sustainabilityConsent = sustainabilityConsent,
            shipmentId = if (FeatureToggleHelperImp.isNewCarrefourNowJourneySupported()) {
                // shipmentId reaches the API only while the feature toggle checked here is on;
                // otherwise null is sent whatever the caller passed.
                shipmentId
            } else {
                null
            },
            isCartBundlingFeatureSupported = isCartBundlingFeatureSupported
    )
}
