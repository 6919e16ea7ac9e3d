/*
 * Response that holds the pickup stores from the JSON key pointOfServices; the list is private and
 * read only through getPointOfServices, which gives null when the key is absent.
 */
package com.jalladex.persistence.data.checkout.shipment

import com.jalladex.persistence.data.base.IAcceptableResponse
import com.google.gson.annotations.SerializedName

class ClickCollectPickupStoresResponse : IAcceptableResponse {
    @SerializedName("pointOfServices") private var stores: ArrayList<Store>? = null

    fun getPointOfServices() = stores
}
