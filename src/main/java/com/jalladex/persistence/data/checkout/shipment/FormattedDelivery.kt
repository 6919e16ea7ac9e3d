/*
 * Gson model pairing a delivery-time description with the shipment ID read from JSON key
 * shipmentId; both may be null.
 */
package com.jalladex.persistence.data.checkout.shipment

import com.google.gson.annotations.SerializedName

data class FormattedDelivery(@SerializedName("deliveryTimeDescription") var deliveryTimeDescription: String?,
                             @SerializedName("shipmentId") var shipmentID: String?)
