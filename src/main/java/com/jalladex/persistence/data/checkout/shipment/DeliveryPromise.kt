/*
 * Response that lists formatted delivery promises, read from the JSON key deliveryPromises.
 */
package com.jalladex.persistence.data.checkout.shipment

import com.jalladex.persistence.data.base.AcceptableResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName

/**
 * Jackson skips unknown JSON properties here, while the field names come from Gson's
 * SerializedName annotation.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class DeliveryPromise(@SerializedName("deliveryPromises") var shipmentDeliveries: List<FormattedDelivery>) : AcceptableResponse
