/*
 * Gson request body carrying one nullable payment mode string for an order.
 */
package com.jalladex.carrefouruae.api.model.paymentMode

import com.google.gson.annotations.SerializedName

data class CreateOrUpdateOrderRequestBody (

    @SerializedName("paymentMode")
    val paymentMode: String?

)
