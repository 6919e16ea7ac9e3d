/*
 * Carries an order id, seller id and message, each serialized by Gson under a JSON key with the
 * same name.
 */
package com.jalladex.carrefouruae.api.model.placeorder.submitorder

import com.google.gson.annotations.SerializedName

data class ValentineRequestBody(
    @SerializedName("orderId")
    var orderId: String,
    @SerializedName("sellerId")
    var sellerId: String,
    @SerializedName("message")
    var message: String
)
