/*
 * Shipment id with min and max values, all three stored as mutable, nullable strings.
 */
package com.jalladex.persistence.data.checkout.shipment

import com.google.gson.annotations.SerializedName

class DeliveryShipment(@SerializedName("shipmentId") var shipmentId: String?, @SerializedName("min") var min: String?,@SerializedName("max") var max: String?)
