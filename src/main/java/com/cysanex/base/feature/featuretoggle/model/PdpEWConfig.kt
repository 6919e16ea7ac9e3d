/*
 * Holds a threshold value, a terms link and a show_in_flutter flag, all nullable and read from
 * JSON.
 */
package com.cysanex.base.feature.featuretoggle.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so instances can be put into Bundles.
 */
@Parcelize
data class PdpEWConfig(
    @SerializedName("threshold_value")
    val thresholdValue: String?,
    @SerializedName("tnc_link")
    val tncLink: String?,
    @SerializedName("show_in_flutter")
    val showInFlutter: Boolean?
) : Parcelable
