/*
 * Groups a surcharge title with title and description labels for delivery, service and packing
 * fees. Every field is nullable and stays null when absent.
 */
package com.jalladex.persistence.data.switchcountry

import com.google.gson.annotations.SerializedName

data class DeliveryFeeDescription(
    @SerializedName("surchargeTitle")
    val surchargeTitle: String? = null,
    @SerializedName("deliveryFee")
    val deliveryFee: DeliveryFeeLabel? = null,
    @SerializedName("serviceFee")
    val serviceFee: DeliveryFeeLabel? = null,
    @SerializedName("packingFee")
    val packingFee: DeliveryFeeLabel? = null
)
