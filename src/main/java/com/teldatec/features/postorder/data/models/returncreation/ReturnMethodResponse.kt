/*
 * Gson target for the return method reply; the JSON key pickupThreshhold fills pickupTime, and
 * absent keys stay null.
 */
package com.teldatec.features.postorder.data.models.returncreation

import com.google.gson.annotations.SerializedName

data class ReturnMethodResponse(
    @SerializedName("returnMethods")
    val returnMethods: List<ReturnMethod>?,
    @SerializedName("cashflag")
    val cashflag: Boolean?,
    @SerializedName("pickupThreshhold")
    val pickupTime: String?,
)
