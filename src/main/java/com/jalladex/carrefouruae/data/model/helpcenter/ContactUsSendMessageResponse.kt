/*
 * Gson reads the nullable ticketId from the JSON key "ticketId", and Parcelize generates the
 * Parcelable code so the object can travel in Bundles and Intents.
 */
package com.jalladex.carrefouruae.data.model.helpcenter

import android.os.Parcelable
import com.jalladex.persistence.data.base.IAcceptableResponse
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContactUsSendMessageResponse(
    @SerializedName("ticketId") val ticketId: String?
) : IAcceptableResponse, Parcelable
