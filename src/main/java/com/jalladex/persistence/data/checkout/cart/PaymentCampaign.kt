/*
 * Mutable Gson model of a payment campaign; installments arrives as a string, not a number.
 */
package com.jalladex.persistence.data.checkout.cart

import com.google.gson.annotations.SerializedName

data class PaymentCampaign(
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("installments")
    var installments: String? = null
)
