/*
 * Maps four order-outcome JSON keys to nullable strings, one per tracking state; any key missing
 * from the JSON stays null.
 */
package com.cysanex.base.feature.featuretoggle.lottiefiles.model

import com.google.gson.annotations.SerializedName

data class NowTrackingViewConfigData(
    @SerializedName("order_cancelled") var orderCancelled: String? = null,
    @SerializedName("order_delivered") var orderDelivered: String? = null,
    @SerializedName("delivery_failed") var deliveryFailed: String? = null,
    @SerializedName("refund") var refund: String? = null
)
