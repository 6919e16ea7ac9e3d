/*
 * Body that wraps a list of shipments and is serialized under the JSON key shipments.
 */
package com.jalladex.persistence.data.checkout.shipment

import com.google.gson.annotations.SerializedName

data class DeliveryPromiseBody(@SerializedName("shipments") var shipments: List<DeliveryShipment>)
