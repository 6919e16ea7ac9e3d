/*
 * Reads and writes the user's saved address in shared preferences. It parses stored JSON back into
 * an Address, checks the selected address's verification status against the full saved list, and
 * saves a chosen address in one of two shapes depending on whether it carries a delivery area.
 */
package com.cysanex.base.feature.address

import app.base.AppComponentHolder
import com.jalladex.persistence.data.address.Address
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.orZero
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import app.logging.Logger2

@Instrumented
object AddressUtils {

    val UNVERIFIED = "UNVERIFIED"

    val cachedAddress: Address?
        get() {
            // Each read builds a new Gson and parses the stored JSON again. Any exception during
            // lookup or parsing is logged, and the getter returns null instead of throwing.
            var address: Address? = null
            try {
                address = GsonInstrumentation.fromJson(
                    Gson(),
                    AppComponentHolder.getInstance().getBaseSharedPreferences().getSavedAddressJson(),
                    Address::class.java
                )
            } catch (e: Exception) {
                Logger2.logException(e)
            }
            return address
        }

    fun isSelectedAddressUnverified(sharedPreferences: BaseSharedPreferences): Boolean {
        val allAddressesResponse = sharedPreferences.getAllAddressesResponse()
        val addressList = allAddressesResponse?.addresses
        var selectedAddress: Address? = null
        if (allAddressesResponse != null && addressList != null) {
            // The status is taken from the matching entry in the full address list, not from the
            // stored selected address. getSelectedAddress is called again on every iteration.
            for (address in addressList) {
                if (address.id == sharedPreferences.getSelectedAddress()?.id) {
                    selectedAddress = address
                    break
                }
            }
        }
        // Returns false when the response or its address list is missing, when no id matches, or
        // when the match has any status other than UNVERIFIED.
        return selectedAddress?.status == UNVERIFIED
    }

    fun saveAddressRelatedData(
        address: Address?,
        sharedPreferences: BaseSharedPreferences,
    ) {
        // With no address, the default area is set only if none is set yet, so an existing default
        // is left as it is.
        if (address == null) {
            if (!sharedPreferences.isDefaultAreaSet()) {
                sharedPreferences.setDefaultArea()
            }
        } else {
            val addresses = address.deliveryArea
            if (addresses != null) {
                val code = addresses.code
                val foodRegionName = addresses.foodRegionName
                val nonFoodRegionName = addresses.nonFoodRegionName
                val zoneId = addresses.zoneId
                // Serializes with the shared BaseSharedPreferences.gson instance, while
                // cachedAddress parses with a fresh Gson().
                val json = GsonInstrumentation.toJson(BaseSharedPreferences.gson, address)
                val latitude = address.latitude.orZero()
                val longitude = address.longitude.orZero()
                sharedPreferences.saveDeliveryArea(code, foodRegionName, nonFoodRegionName, zoneId, json, latitude, longitude)
            } else {
                val json = GsonInstrumentation.toJson(BaseSharedPreferences.gson, address)
                val latitude = address.latitude.orZero()
                val longitude = address.longitude.orZero()
                sharedPreferences.saveAddressJson(json)
                sharedPreferences.saveLatLng(latitude, longitude)
            }
        }
    }

    /**
     * The feature toggle is queried on every access, so the value reflects the toggle's current
     * state.
     */
    val isDecoupleForceLocation: Boolean
        get() = FeatureToggleHelperImp.isFeatureSupported("decoupled_force_locationcx")

}
