/*
 * Gson-mapped bundle of a campaign, pairing a bundle id with its savings; either may be null.
 */
package com.jalladex.persistence.data.checkout.shipment

import com.google.gson.annotations.SerializedName

data class Bundle(
    @SerializedName("bundleId") val bundleId:String?,
    @SerializedName("savings") val savings: Savings?,
)
