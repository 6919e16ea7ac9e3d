package com.jalladex.persistence.data.product.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** One tracking link of a product: its kind (click, view, ...) and URL. */
@Parcelize
data class Tracking(
    @SerializedName("kind") val kind: String? = null,
    @SerializedName("href") val href: String? = null
) : Parcelable, java.io.Serializable
