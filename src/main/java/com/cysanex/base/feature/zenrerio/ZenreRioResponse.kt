/*
 * Describes one item that Gson builds from JSON, holding a nested Styles block, a Timer, and a
 * Bambuser value beside flat string fields. Every property is nullable with a null default, so
 * absent keys leave nulls. The class also implements IAcceptableResponse. Dates and URLs stay raw
 * strings, and the companion holds fixed strings.
 */
package com.cysanex.base.feature.zenrerio

import com.jalladex.persistence.data.base.IAcceptableResponse
import com.google.gson.annotations.SerializedName

data class ZenreRioResponse(
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("cta_url") val ctaUrl: String? = null,
    @SerializedName("date") val date: String? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("published_at") val publishedAt: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("styles") val styles: Styles? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("uid") val uid: String? = null,
    @SerializedName("updated_at") val updatedAt: String? = null,
    @SerializedName("timer") val timer: Timer? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("bambuser") val bambuser: Bambuser? = null
) : IAcceptableResponse {

    /**
     * backgroundImage is read from the JSON key background_image_mobile, so the Kotlin name
     * differs from the key.
     */
    data class Styles(
        @SerializedName("background_color") val backgroundColor: String? = null,
        @SerializedName("background_image_mobile") val backgroundImage: String? = null,
        @SerializedName("color") val color: String? = null,
        @SerializedName("id") val id: Int? = null
    )

    companion object {
        /**
         * Written in key=value form and declared const, so it is fixed at compile time.
         */
        const val BAMBUSER_DEEP_LINK = "isBambuser=true"
        const val TYPE_BAMBUSER = "BAMBUSER"
    }

}
