/*
 * Holds checkout feature flags and optional payment-provider sections from a country configuration
 * payload. Both Jackson and Gson map them by the same JSON keys.
 */
package com.jalladex.persistence.data.switchcountry

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

/**
 * Jackson skips JSON keys with no matching property instead of failing the whole read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class CountryConfigCheckoutOptions {

    @JsonProperty("isDynamicDeliverySupported")
    @SerializedName("isDynamicDeliverySupported")
    var isDynamicDeliverySupported = false

    @JsonProperty("isGiftCardSupported")
    @SerializedName("isGiftCardSupported")
    var isGiftCardSupported = false

    @JsonProperty("isSurchargeSupported")
    @SerializedName("isSurchargeSupported")
    var isSurchargeSupported = false
        /**
         * Code outside this class can read the value but not assign it, so it stays false unless
         * deserialization writes it.
         */
        private set

    /**
     * The JSON key is "promotion", not the property name, so renaming the property keeps the
     * mapping.
     */
    @JsonProperty("promotion")
    @SerializedName("promotion")
    var paymentPromotion: PaymentPromotion? = null

    @JsonProperty("tabby")
    @SerializedName("tabby")
    var tabby: TabbyCheckout? = null

    @JsonProperty("valu")
    @SerializedName("valu")
    var valu: ValUCheckout? = null
}
