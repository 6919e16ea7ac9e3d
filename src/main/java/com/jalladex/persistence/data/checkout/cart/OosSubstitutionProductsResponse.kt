/*
 * Gson response holding the "data" list of OosSubstitutedShipment objects, looked up by shipment
 * type.
 */
package com.jalladex.persistence.data.checkout.cart

import com.jalladex.persistence.data.base.AcceptableResponse
import com.google.gson.annotations.SerializedName

class OosSubstitutionProductsResponse(
    @SerializedName("data") val shipment: List<OosSubstitutedShipment>?
) : AcceptableResponse {

    /**
     * Returns the first shipment whose type equals the argument, or null when the list is null or
     * nothing matches.
     */
    fun getSubstitutedShipment(shipmentType: String): OosSubstitutedShipment? =
        shipment?.find {
            // orEmpty turns a null shipmentType into an empty string, so the comparison needs no
            // null check.
            it.shipmentType.orEmpty() == shipmentType
        }
}
