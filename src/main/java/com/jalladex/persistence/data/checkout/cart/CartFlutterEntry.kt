/*
 * Holds one cart line's quantity and product, both nullable, as parsed from JSON.
 */
package com.jalladex.persistence.data.checkout.cart

import com.google.gson.annotations.SerializedName

data class CartFlutterEntry(
    @SerializedName("quantity")
    val quantity: Double?,
    @SerializedName("product")
    val product: CartProductFlutter?
)
