/*
 * Maps one line of a consignment to its cart entry, keeping ordered `quantity` apart from
 * `shippedQuantity`, both 0 when absent.
 */
package com.teldatec.features.postorder.data.models.orders

import com.jalladex.persistence.data.checkout.cart.entry.CartEntry
import com.google.gson.annotations.SerializedName

class ConsignmentEntry {
    @SerializedName("orderEntry")
    var orderEntry: CartEntry? = null

    @SerializedName("quantity")
    var quantity = 0

    @SerializedName("shippedQuantity")
    var shippedQuantity = 0
}
