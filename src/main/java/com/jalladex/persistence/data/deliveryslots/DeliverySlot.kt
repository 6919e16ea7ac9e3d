package com.jalladex.persistence.data.deliveryslots

import com.google.gson.annotations.SerializedName

/**
 * The next delivery slot as the CMS shows it: its title, subtitle and description texts.
 */
class DeliverySlot {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("subTitle")
    var subTitle: String? = null

    @SerializedName("description")
    var description: String? = null
}
