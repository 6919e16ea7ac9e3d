/*
 * Describes one checkout order entry: its product, quantity, prices and attached service entries,
 * filled by Gson from JSON. Implementing Serializable lets it pass through Java serialization.
 */
package com.jalladex.persistence.data.checkout.order

import com.jalladex.persistence.data.checkout.cart.entry.ew.ServiceEntry
import com.jalladex.persistence.data.checkout.product.CartProduct
import com.jalladex.persistence.data.checkout.product.price.CartProductPrice
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CheckoutEntry : Serializable {
    @SerializedName("basePrice")
    var basePrice: CartProductPrice? = null
        /**
         * The private setter makes this read-only to callers. Gson writes the field reflectively,
         * so parsing still fills it.
         */
        private set
    @SerializedName("entryNumber")
    var entryNumber: Int? = null
        private set
    /**
     * Unlike the other fields, product and serviceEntries keep public setters and can be replaced
     * after parsing.
     */
    @SerializedName("product")
    var product: CartProduct? = null
    @SerializedName("quantity")
    var quantity: Int? = null
        private set
    @SerializedName("serviceEntries")
    var serviceEntries: List<ServiceEntry>? = null
    @SerializedName("totalPrice")
    var totalPrice: CartProductPrice? = null
        private set
}
