/*
 * Describes where and when an order can be collected: store name, contact, location link and a
 * start and end time kept as strings, all nullable and Parcelable.
 */
package com.teldatec.features.postorder.data.models.orderhistory

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PickupInfo(
    @SerializedName("contact") var contact: Contact ? = null,
    @SerializedName("endTime") var endTime: String ? = null,
    @SerializedName("locationLink") var locationLink: String ? = null,
    @SerializedName("startTime") var startTime: String ? = null,
    @SerializedName("storeName") var storeName: String ? = null

) : Parcelable
