/*
 * Gson maps identifier, pos, serviceType and supported keys onto these nullable fields, each left
 * null when its key is missing.
 */
package com.cysanex.base.basefeatures.deliveryslot.remote

import com.google.gson.annotations.SerializedName

data class DeliveryAreaInfo (
    @SerializedName("identifier")
    val identifier: String? = null,
    @SerializedName("pos")
    val pos: String? = null,
    @SerializedName("serviceType")
    val serviceType: String? = null,
    @SerializedName("supported")
    val supported: Boolean? = null,
)
