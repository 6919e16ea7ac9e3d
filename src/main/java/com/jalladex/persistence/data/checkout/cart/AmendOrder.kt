/*
 * Describes one change to an existing order: the product, offer and store, the delivery option and
 * a quantity. The quantity is a Float, so fractional amounts are allowed.
 */
package com.jalladex.persistence.data.checkout.cart

import com.google.gson.annotations.SerializedName

data class AmendOrder(
    @SerializedName("orderId")
    val orderId: String?,
    @SerializedName("productId")
    val productId: String?,
    @SerializedName("offerId")
    val offerId: String?,
    @SerializedName("storeId")
    val storeId: String?,
    @SerializedName("deliveryOption")
    val deliveryOption: String?,
    @SerializedName("quantity")
    val quantity: Float?
)
