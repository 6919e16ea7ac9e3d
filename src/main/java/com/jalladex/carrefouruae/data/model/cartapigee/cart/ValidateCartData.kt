/*
 * Maps a cart-validation reply to the list of CartModification items found under its
 * cartModifications JSON key.
 */
package com.jalladex.carrefouruae.data.model.cartapigee.cart

import com.jalladex.persistence.data.base.AcceptableResponse
import com.jalladex.persistence.data.checkout.cart.CartModification
import com.google.gson.annotations.SerializedName

data class ValidateCartData(
        @SerializedName("cartModifications")
        val cartModifications: List<CartModification>
) : AcceptableResponse
