/*
 * Promotion settings for one payment type, read by Jackson or Gson.
 */
package com.jalladex.persistence.data.switchcountry

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

/**
 * Jackson skips unknown keys here instead of throwing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class PaymentPromotion {

    @JsonProperty("paymentType")
    @SerializedName("paymentType")
    var paymentType: String? = null

    /**
     * An absent key leaves this false, meaning inactive.
     */
    @JsonProperty("isPromotionActive")
    @SerializedName("isPromotionActive")
    var isPromotionActive: Boolean = false

    /**
     * An absent key leaves 0.0.
     */
    @JsonProperty("minPromotionValue")
    @SerializedName("minPromotionValue")
    var minPromotionValue: Double = 0.0
}
