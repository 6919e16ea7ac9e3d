/*
 * Gson model naming one item by its offer id and product id, both declared non-null.
 */
package com.jalladex.persistence.data.checkout.cart

import com.google.gson.annotations.SerializedName

data class OosItem(
    @SerializedName("offerId")
    val offerId: String,
    @SerializedName("productId")
    val productId: String
)
