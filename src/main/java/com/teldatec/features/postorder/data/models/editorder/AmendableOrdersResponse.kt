/*
 * Gson wrapper for the "amendableOrders" list, which is null when the key is absent.
 */
package com.teldatec.features.postorder.data.models.editorder

import com.google.gson.annotations.SerializedName

data class AmendableOrdersResponse(
        @SerializedName("amendableOrders")
        val amendableOrders: List<AmendableOrder>?,
)
