/*
 * Gson model of a saved amount and its currency string; either may be null.
 */
package com.jalladex.persistence.data.checkout.shipment

import com.google.gson.annotations.SerializedName

data class Savings (
    @SerializedName("value")
    val value: Double?,

    @SerializedName("currency")
    val currency: String?
)
