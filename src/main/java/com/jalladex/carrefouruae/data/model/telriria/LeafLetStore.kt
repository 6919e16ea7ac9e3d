/*
 * Parcelable store record mapped from snake_case JSON keys, where the timestamps stay as raw
 * strings and base_host is a nullable list of host strings.
 */
package com.jalladex.carrefouruae.data.model.telriria

import android.os.Parcelable
import com.jalladex.persistence.data.base.IAcceptableResponse
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes each constructor property to the Parcel, including the string list, and
 * regenerates that code when a property is added.
 */
@Parcelize
data class LeafLetStore(
    @SerializedName("id") val id: Long?,
    @SerializedName("name") val name: String?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("updated_at") val updatedAt: String?,
    @SerializedName("user") val user: Long?,
    @SerializedName("base_host") val baseHost: List<String>?
) : IAcceptableResponse, Parcelable
