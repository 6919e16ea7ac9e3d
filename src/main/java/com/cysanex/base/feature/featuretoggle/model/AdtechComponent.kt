/*
 * Gson model pairing an adtech_component string with a placement_id; both are nullable and default
 * to null.
 */
package com.cysanex.base.feature.featuretoggle.model

import com.google.gson.annotations.SerializedName

data class AdtechComponent(
    @SerializedName("adtech_component")
    val adtechComponent: String? = null,
    @SerializedName("placement_id")
    val placementId: String? = null
)
