/*
 * Gson request body sending OosShipment items under the JSON key "shipments".
 */
package com.jalladex.persistence.data.checkout.cart

import com.google.gson.annotations.SerializedName

data class OosSubstitutionProductsRequest(
    @SerializedName("shipments") val oosShipments: List<OosShipment>
)
