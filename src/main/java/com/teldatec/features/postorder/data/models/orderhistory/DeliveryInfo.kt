/*
 * Holds a delivery window's start and end times as unparsed strings, plus a location, all nullable
 * and parcelable.
 */
package com.teldatec.features.postorder.data.models.orderhistory

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeliveryInfo(
    @SerializedName("endTime")
    var endTime: String? = null,
    @SerializedName("startTime")
    var startTime: String? = null,
    @SerializedName("cxLocation")
    var cxLocation: String? = null
) : Parcelable
