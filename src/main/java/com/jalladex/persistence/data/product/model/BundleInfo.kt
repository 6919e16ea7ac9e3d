/*
 * Bundle offer details mapped from JSON by Gson names, with Kotlin defaults of null, false and
 * empty lists.
 */
package com.jalladex.persistence.data.product.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code, so PosOfferInfo must be parcelable too.
 */
@Parcelize
data class BundleInfo(
    @SerializedName("quantity")
    val quantity: String? = null,

    @SerializedName("mixAndMatch")
    val mixAndMatch: Boolean = false,

    @SerializedName("skus")
    val skus: List<String> = emptyList(),

    @SerializedName("enabledPOS")
    val enabledPOS: List<PosOfferInfo> = emptyList(),

    @SerializedName("disabledPOS")
    val disabledPOS: List<PosOfferInfo> = emptyList()
) : Parcelable
