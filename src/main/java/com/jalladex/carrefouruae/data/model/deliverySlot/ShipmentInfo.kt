/*
 * Describes one shipment in a DeliverySlotRequest by its service type, POS number, zone and total
 * price.
 */
package com.jalladex.carrefouruae.data.model.deliverySlot

import com.google.gson.annotations.SerializedName

data class ShipmentInfo(
    @SerializedName("serviceType")
    val serviceType: String,

    @SerializedName("posNo")
    val posNo: String,

    @SerializedName("zone")
    val zone: String,

    @SerializedName("totalShipmentPrice")
    val totalShipmentPrice: ShippingPrice
)
