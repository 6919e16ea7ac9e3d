/*
 * Pairs the changed cart entry with its status code. SUCCESS_STATUS holds the status string for a
 * successful change.
 */
package com.jalladex.persistence.data.checkout.cart

import com.jalladex.persistence.data.checkout.cart.entry.CartEntry
import com.google.gson.annotations.SerializedName

data class CartModification(
    @SerializedName("entry") val entry: CartEntry,
    @SerializedName("statusCode") val statusCode: String
) {

    companion object {
        const val SUCCESS_STATUS = "success"
    }
}
