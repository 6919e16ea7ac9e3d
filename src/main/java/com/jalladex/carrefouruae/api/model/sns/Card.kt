/*
 * Parcelable card record whose fields are all nullable; Gson maps the serialized key "number" onto
 * maskedCardDetails, so renaming that property keeps the key.
 */
package com.jalladex.carrefouruae.api.model.sns

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Card(
    val id: String?, @SerializedName("number") val maskedCardDetails: String?,
    val expiryMonth: String?, val expiryYear: String?, val type: Type?
) : Parcelable
