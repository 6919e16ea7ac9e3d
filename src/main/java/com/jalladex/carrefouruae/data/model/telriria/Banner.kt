/*
 * Parcelable banner record read from a response, where every field is nullable, so a key missing
 * from the JSON leaves null.
 */
package com.jalladex.carrefouruae.data.model.telriria

import android.os.Parcelable
import com.jalladex.persistence.data.base.IAcceptableResponse
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel write and read code from the constructor properties, so a Banner
 * can be passed through Bundles and Intents.
 */
@Parcelize
data class Banner(
    @SerializedName("id") val id: Long?,
    @SerializedName("path") val path: String?,
    @SerializedName("path_id") val pathId: String?,
    @SerializedName("keyname") val keyname: String?
) : IAcceptableResponse, Parcelable
