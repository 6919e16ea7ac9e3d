/*
 * Two lines of description text, mutable and nullable, mapped from the JSON keys line1 and line2.
 */
package com.jalladex.persistence.data.checkout.shipment

import com.google.gson.annotations.SerializedName

data class Description(
    @SerializedName("line1") var line1:String?,
    @SerializedName("line2") var line2:String?,
)
