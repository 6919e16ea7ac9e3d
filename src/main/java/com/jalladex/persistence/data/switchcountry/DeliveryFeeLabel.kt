/*
 * A title and description pair for one fee, both nullable.
 */
package com.jalladex.persistence.data.switchcountry

import com.google.gson.annotations.SerializedName

data class DeliveryFeeLabel(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("desc")
    val desc: String? = null
)
