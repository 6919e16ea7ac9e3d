/*
 * Holds the openDefaultDrawer flag, which is nullable, so a missing key stays distinct from false.
 */
package com.jalladex.carrefouruae.data.model.deliverySlot

import com.google.gson.annotations.SerializedName

data class DeliverySlotOpenValue(
    @SerializedName("openDefaultDrawer")
    val openDefaultDrawer: Boolean? = null
)
