/*
 * Holds the Gson-mapped price fields of a subscription; any key missing from the JSON leaves its
 * property null.
 */
package com.teldatec.features.postorder.data.models.buyagain

import com.google.gson.annotations.SerializedName

data class SubscriptionPrice(
    @SerializedName("basePrice") val basePrice: Double?,
    @SerializedName("subscriptionPrice") val subscriptionPrice: Double?,
    @SerializedName("discountPercentage") val discountPercentage: Int?
)
