/*
 * Gson-mapped promise text and its type, both optional strings that default to null.
 */
package com.jalladex.persistence.data.checkout.shipment

import com.google.gson.annotations.SerializedName

data class DeliveryPromiseInfo(
    @SerializedName("promise") val promise: String? = null,
    @SerializedName("type") val type: String? = null
)
