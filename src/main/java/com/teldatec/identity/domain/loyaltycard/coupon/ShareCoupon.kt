/*
 * Holds one shareable coupon offer as read from JSON by Gson, with each snake_case key mapped to a
 * camelCase property. Dates, statuses and types stay as raw strings, and the nested action,
 * location and extra data come in as their own objects. Serializable lets the object go through
 * Java serialization whole.
 */
package com.teldatec.identity.domain.loyaltycard.coupon

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. Gson uses it, so
 * keys missing from the JSON keep these defaults. An explicit JSON null is still written by
 * reflection, even into non-null properties.
 */
data class ShareCoupon(

    val action: Action = Action(),

    @SerializedName("desktop_image")
    val desktopImage: String = "",
    @SerializedName("end_date")
    val endDate: String = "",

    val id: Long = 0,

    @SerializedName("is_base_offer")
    val isBaseOffer: Boolean = false,
    @SerializedName("landing_page_url")
    val landingPageUrl: String? = null,
    @SerializedName("launch_date")
    val launchDate: String = "",
    @SerializedName("launch_process_status")
    val launchProcessStatus: String = "",
    @SerializedName("location_category")
    val locationCategory: String = "",
    @SerializedName("mobile_image")
    val mobileImage: String? = "",
    @SerializedName("offer_acceptance_required")
    val offerAcceptanceRequired: Boolean = false,
    @SerializedName("offer_description")
    val offerDescription: String = "",
    @SerializedName("offer_launched")
    val offerLaunched: Boolean = false,
    @SerializedName("offer_name")
    val offerName: String? = "",
    @SerializedName("offer_type")
    val offerType: String = "",

    val priority: Int = 0,

    @SerializedName("rating_count")
    val ratingCount: Int = 0,
    @SerializedName("start_date")
    val startDate: String = "",

    val status: String = "",
    val subtitle: String? = "",

    @SerializedName("valid_until")
    val validUntil: String? = "",

    val version: Int = 0,

    @SerializedName("version_counter")
    val versionCounter: Long = 0,

    @SerializedName("locations_data")
    val locationsData: List<LocationData>? = null,

    @SerializedName("extra_data")
    val extraData: ExtraData? = null,
): Serializable
