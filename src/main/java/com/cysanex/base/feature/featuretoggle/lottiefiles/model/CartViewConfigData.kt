/*
 * Gson-mapped holder with two optional strings keyed "empty_list" and "order_confirmed", each left
 * null when its key is absent.
 */
package com.cysanex.base.feature.featuretoggle.lottiefiles.model

import com.google.gson.annotations.SerializedName

data class CartViewConfigData(
    @SerializedName("empty_list") var emptyList: String? = null,
    @SerializedName("order_confirmed") var orderConfirmed: String? = null
)
