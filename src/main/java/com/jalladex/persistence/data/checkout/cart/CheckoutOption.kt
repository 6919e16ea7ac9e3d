/*
 * Holds one checkout choice as a mutable, optional label plus a required action string; the
 * companion supplies two label strings and two action strings.
 */
package com.jalladex.persistence.data.checkout.cart

import com.google.gson.annotations.SerializedName

data class CheckoutOption(
    @SerializedName("label")
    var label: String? = null,
    @SerializedName("action")
    var action: String
) {
    companion object {
        val NOW_ONLY_LABEL = "NOW ONLY"
        val CHECKOUT_ALL_LABEL = "CHECKOUT ALL"

        val NOW_ONLY_ACTION = "NOW_CHECKOUT"
        val CHECKOUT_ALL_ACTION = "STANDARD_CHECKOUT"
    }
}
