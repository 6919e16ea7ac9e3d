/*
 * Pairs a payment mode string with its amount as PriceData.
 */
package com.jalladex.persistence.data.checkout.cart

import com.google.gson.annotations.SerializedName

data class AppliedPaymentModesData(
    @SerializedName("mode")
    val mode: String?,
    @SerializedName("amount")
    val amount: PriceData?
)
