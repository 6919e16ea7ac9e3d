/*
 * Delivery mode response with a delivery cost, plus the JSON code and name, which the class stores
 * as shopId and shopName.
 */
package com.jalladex.persistence.data.checkout.shipment

import com.jalladex.persistence.data.base.AcceptableResponse
import com.jalladex.persistence.data.checkout.price.CartPrice
import com.google.gson.annotations.SerializedName

class DeliveryMode(@SerializedName("deliveryCost") var deliveryCost: CartPrice, @SerializedName("code") val shopId: String, @SerializedName("name") val shopName: String) : AcceptableResponse {

    /**
     * The no-argument constructor fills in an empty CartPrice and empty strings, so a new instance
     * has no null fields.
     */
    constructor() : this(CartPrice(), "", "")
}
