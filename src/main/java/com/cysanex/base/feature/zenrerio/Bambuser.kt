/*
 * Holds one Gson-mapped record with a title, subtitle, thumbnail, mobile call-to-action URL, and a
 * live icon's title and background colour; every field is nullable.
 */
package com.cysanex.base.feature.zenrerio

import com.google.gson.annotations.SerializedName

/**
 * Several JSON keys differ from the property names, for example live_icon_title is read into
 * buttonTitle.
 */
data class Bambuser(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("cta_url_mobile") val ctaUrl: String? = null,
    @SerializedName("thumbnail") val thumbnail: String? = null,
    @SerializedName("live_icon_title") val buttonTitle: String? = null,
    @SerializedName("live_icon_background_color") val buttonBackground: String? = null
)
