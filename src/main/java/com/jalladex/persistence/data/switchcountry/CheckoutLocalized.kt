/*
 * Holds localized checkout content: terms text, a promo image address, and nested blocks for valu,
 * tabby and the delivery fee description, each nullable and null when absent.
 */
package com.jalladex.persistence.data.switchcountry

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

/**
 * Jackson skips keys not declared here instead of failing on them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class CheckoutLocalized {
    @JsonProperty("termsAndConditions")
    @SerializedName("termsAndConditions")
    var termsAndConditions: String? = null
    @JsonProperty("paymentPromoImageURL")
    @SerializedName("paymentPromoImageURL")
    var paymentPromoImageURL: String? = null
    @JsonProperty("valu")
    @SerializedName("valu")
    var valu: ValuCheckoutLocalized? = null

    /**
     * Only deserialization sets this; other code can read it but not reassign it.
     */
    @SerializedName("deliveryFeeDesc")
    @JsonProperty("deliveryFeeDesc")
    var deliveryFeeDesc: DeliveryFeeDescription? = null
        private set

    @JsonProperty("tabby")
    @SerializedName("tabby")
    var tabby: TabbyCheckoutLocalized? = null

}
