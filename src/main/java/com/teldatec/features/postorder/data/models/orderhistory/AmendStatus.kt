package com.teldatec.features.postorder.data.models.orderhistory

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Amend Status
 *
 */
@Parcelize
data class AmendStatus(

    @SerializedName("eligible")
    var isEligible : Boolean? = false,

    @SerializedName("cutoffTime")
    var cutoffTime : String? = null,

    @SerializedName("lastUpdateTime")
    var lastUpdateTime : String? = null


) : Parcelable
