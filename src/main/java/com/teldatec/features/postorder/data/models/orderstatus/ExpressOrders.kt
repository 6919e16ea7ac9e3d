/*
 * Maps the JSON consignments array to a list; Gson leaves it null when the key is absent.
 */
package com.teldatec.features.postorder.data.models.orderstatus

import com.google.gson.annotations.SerializedName

data class ExpressOrders(
    @SerializedName("consignments")
    val expressOrders: List<ExpressOrder>?
)
