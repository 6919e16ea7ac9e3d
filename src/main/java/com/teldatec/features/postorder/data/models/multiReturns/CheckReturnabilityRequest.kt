/*
 * Request body naming a shipment code, with an optional products list that defaults to null.
 */
package com.teldatec.features.postorder.data.models.multiReturns

data class CheckReturnabilityRequest(
    val shipmentCode: String,
    val products: List<String>? = null
)
