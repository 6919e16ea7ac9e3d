package com.jalladex.persistence.data.checkout.cart

import com.jalladex.persistence.data.checkout.cart.entry.CartEntry
import com.google.gson.annotations.SerializedName

class OosSubstitutedShipment(
    @SerializedName("shipmentType") val shipmentType: String?,
    @SerializedName("eligibleItems") val eligibleItems: List<OosSubstitutedItems?>?,
    @SerializedName("nonEligibleItems") val nonEligibleItems: List<CartEntry?>?
) {
    /*
     * hasItems used to know if the shipment has any list or not;
     * non-eligible items are only checked when there is no eligible list
     */
    fun hasItems(): Boolean {
        // Example: an empty eligible list returns false even when non-eligible items exist,
        // because only a null eligible list falls through.
        return eligibleItems?.isNotEmpty() ?: (nonEligibleItems?.isNotEmpty() ?: false)
    }
}
