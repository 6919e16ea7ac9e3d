/*
 * Models the country switch payload, with unsupported features, country and shared configuration,
 * card numbers and the country of operation. Gson keys match the property names except
 * sharedConfig, which fills countrySharedConfig.
 */
package com.jalladex.persistence.data.switchcountry

import com.google.gson.annotations.SerializedName

data class SwitchCountry(@SerializedName(value = "unSupportedFeatures")
                       var unSupportedFeatures: List<String>? = null,
                         @SerializedName(value = "countryConfiguration")
                         val countryConfiguration: CountryConfigData? = null,
                         @SerializedName(value = "cardNumber")
                         var cardNumber: String? = null,
                         @SerializedName(value = "sharedConfig")
                         val countrySharedConfig: SharedConfigData? = null,
                        @SerializedName(value = "countryOfOperation")
                        val countryOfOperation: String? = null,
                        var loyaltyCardNumber: String? = "") {}
