/*
 * Holds one placement's JSON-mapped id, placement id and enabled flag, plus unmapped media, link
 * and tracking fields.
 */
package com.jalladex.persistence.data.criteo

import com.jalladex.persistence.data.product.CommonTrackingUrlImpl
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor and
 * isViewTrackingTriggered starts as false.
 */
data class Criteo(
    @SerializedName("id") val id: String? = null,
    @SerializedName("placement_id")
    var placementId: String? = null,
    @SerializedName("enabled")
    var enabled: Boolean? = null,
    var imageUrl: String? = null,
    var ctaUrl: String? = null,
    var isViewTrackingTriggered: Boolean = false,
    var videoUrl: String? = null,
    var trackingUrlObj: CommonTrackingUrlImpl? = null

)
