/*
 * Wraps the cart returned after a cart update; the JSON key cart fills the cartData property.
 */
package com.jalladex.carrefouruae.data.model.cartapigee.cart

import com.jalladex.persistence.data.base.AcceptableResponse
import com.jalladex.persistence.data.checkout.cart.CartData
import com.google.gson.annotations.SerializedName

data class UpdateCartResponse(
        @SerializedName("cart")
        var cartData: CartData
) : AcceptableResponse
