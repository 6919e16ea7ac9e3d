/*
 * Holds a title and two description strings read through Gson. Parcelize makes it Parcelable, so
 * it can be passed in Android bundles.
 */
package com.jalladex.persistence.data.switchcountry

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FbcData(
    @SerializedName("title") var title: String? = null,
    @SerializedName("staticDesc") var staticDesc: String? = null,
    @SerializedName("dynDesc") var dynDesc: String? = null
):Parcelable
