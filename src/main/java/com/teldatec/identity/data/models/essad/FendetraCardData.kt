/*
 * Gson fills one card from JSON keys "mediaMobile" (into media) and "title".
 */
package com.teldatec.identity.data.models.essad

import com.google.gson.annotations.SerializedName

data class FendetraCardData (

    @SerializedName("mediaMobile") val media: String,
    @SerializedName("title") val title: String
)
