/*
 * Gson-mapped campaign with an id, a description, short and long texts and its bundles; every
 * field is nullable, so a missing JSON key leaves it null.
 */
package com.jalladex.persistence.data.checkout.shipment

import com.google.gson.annotations.SerializedName

data class Campaign(
    @SerializedName("id") val campaignId:String?,
    @SerializedName("description") val description:String?,
    @SerializedName("shortText") val shortText:String?,
    @SerializedName("longText") val longText:String?,
    @SerializedName("bundles") val bundles: List<Bundle>?
)
