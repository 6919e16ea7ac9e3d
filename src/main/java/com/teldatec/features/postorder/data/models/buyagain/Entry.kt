/*
 * One preview entry with prices, quantity and service entries from JSON, plus a selection flag and
 * a derived quantity.
 */
package com.teldatec.features.postorder.data.models.buyagain

import com.google.gson.annotations.SerializedName

data class Entry(
    @SerializedName("basePrice")
    val basePrice: Price?,

    @SerializedName("productId")
    val productId: String?,

    @SerializedName("isSubstituted")
    val isSubstituted: Boolean?,

    @SerializedName("product")
    val product: ProductBuyAgain?,

    @SerializedName("quantity")
    var quantity: Double?,

    @SerializedName("serviceEntries")
    val serviceEntries: List<ServiceEntries>?,

    @SerializedName("totalPrice")
    val totalPrice: Price?
) {
    /**
     * Body property, so equals, hashCode and copy ignore it.
     */
    var selectedForAdding: Boolean = false

    /**
     * Quantity divided by 1000 for products sold by weight, otherwise the raw quantity.
     */
    val currentQuantity: Double?
        get() {
            // A null product or flag fails == true, so the raw quantity is kept; a weighed
            // quantity of 1500 gives 1.5.
            return if (this.product?.mIsSoldByWeight == true)
                quantity?.div(1000)
            else
                quantity
        }
}
