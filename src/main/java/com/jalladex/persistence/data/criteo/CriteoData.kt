/*
 * Holds one ad entry as Gson reads it from JSON. Each property is bound to a snake_case key by
 * @SerializedName. Every field is mutable and optional, so a key missing from the payload leaves
 * its default.
 */
package com.jalladex.persistence.data.criteo

import com.jalladex.persistence.data.product.model.Tracking
import com.google.gson.annotations.SerializedName

/**
 * Every string defaults to null, and tracking defaults to an empty list. toCriteo keeps only the
 * placement id, the mobile image and video, and the app redirect URL. It wraps tracking in
 * CommonTrackingUrlImpl.
 */
data class CriteoData(
        @SerializedName("placement_id")
        var placementId: String? = null,
    @SerializedName("desktop_background_image")
        var desktopBackgroundImage: String? = null,

    @SerializedName("tablet_backgroud_image")
        var tabletBackgroudImage: String? = null,
    @SerializedName("mobile_background_image")
        var mobileBackgroundImage: String? = null,
    @SerializedName("redirect_url")
        var redirectUrl: String? = null,
    @SerializedName("redirect_url_app")
        var redirectUrlApp: String? = null,
    @SerializedName("redirect_target")
        var redirectTarget: String? = null,
    @SerializedName("brand_logo")
        var brandLogo: String? = null,
    @SerializedName("brand_name")
        var brandName: String? = null,
    @SerializedName("brand_name_alt_text")
        var brandNameAltTest: String? = null,
    @SerializedName("brand_tagline")
        var brandTagline: String? = null,
    @SerializedName("background_colour_1")
        var brandBGColorStart: String? = null,
    @SerializedName("background_colour_2")
        var brandBGColorEnd: String? = null,
    @SerializedName("text_colour")
        var brandTextColor: String? = null,
    @SerializedName("mobile_background_video")
        var mobileBackgroundVideo: String? = null,
    @SerializedName("fallback_image")
        var fallbackImage: String? = null,
    @SerializedName("tracking")
        var tracking: ArrayList<Tracking> = arrayListOf()
)
