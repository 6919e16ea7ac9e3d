/*
 * Mutable Gson model of packing charges: whether they were calculated, a quantity and the total as
 * a CartPrice.
 */
package com.jalladex.persistence.data.checkout.cart

import com.jalladex.persistence.data.checkout.price.CartPrice
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so the class can be built with no arguments.
 */
class PackingCharges(
    @SerializedName("calculated")
    var calculated: Boolean? = null,
    @SerializedName("quantity")
    var quantity: Int? = null,
    @SerializedName("totalCharges")
    var totalCharges: CartPrice? = null
)
