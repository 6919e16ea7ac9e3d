/*
 * Gson-mapped pairing of an original cart entry with its substitute entries; the original, the
 * list and each element may be null.
 */
package com.jalladex.persistence.data.checkout.cart

import com.jalladex.persistence.data.checkout.cart.entry.CartEntry
import com.google.gson.annotations.SerializedName

data class OosSubstitutedItems(
    @SerializedName("originalProduct")
    val originalProduct: CartEntry?,
    @SerializedName("substitutes")
    val substitutes: List<CartEntry?>?,
)
