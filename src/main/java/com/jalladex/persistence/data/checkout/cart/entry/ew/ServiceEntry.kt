/*
 * Models one service line of a cart entry as Gson deserializes it. CheckoutEntry keeps these in
 * its serviceEntries list.
 */
package com.jalladex.persistence.data.checkout.cart.entry.ew

import com.jalladex.persistence.data.base.AcceptableResponse
import com.jalladex.persistence.data.checkout.product.CartProduct
import com.jalladex.persistence.data.checkout.product.price.CartProductPrice
import com.google.gson.annotations.SerializedName

class ServiceEntry : AcceptableResponse {

    @SerializedName("basePrice")
    var basePrice: CartProductPrice? = null

    @SerializedName("product")
    var product: CartProduct? = null

    /**
     * Unlike the nullable price fields, quantity defaults to 0.0, so an absent key reads as zero.
     */
    @SerializedName("quantity")
    var quantity: Double = 0.0

    @SerializedName("totalPrice")
    var totalPrice: CartProductPrice? = null
}
