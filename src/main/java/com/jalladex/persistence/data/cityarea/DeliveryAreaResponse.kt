/*
 * Gson maps the JSON "data" array onto deliveryAreaList, which defaults to null.
 */
package com.jalladex.persistence.data.cityarea

import com.google.gson.annotations.SerializedName

data class DeliveryAreaResponse(
    @SerializedName("data")
    var deliveryAreaList: List<DeliveryArea>? = null
)
