/*
 * Carries the cart and its entry from a reply to adding an extended warranty, read from the JSON
 * keys "cart" and "entry".
 */
package com.jalladex.persistence.data.checkout.cart.entry

import com.jalladex.persistence.data.base.AcceptableResponse
import com.jalladex.persistence.data.checkout.cart.CartData
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName

/**
 * Jackson skips any JSON fields not declared here.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class AddExtendedWarrantyResponse(
        @SerializedName("cart") val  cartData: CartData,
        @SerializedName("entry")var  cartEntry: CartEntry
): AcceptableResponse
