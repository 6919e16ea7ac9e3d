/*
 * Describes one node in a nested tree of variant choices read by Gson, where childElements holds
 * the nodes below it.
 */
package com.jalladex.persistence.data.product.model

import com.google.gson.annotations.SerializedName
import com.jalladex.carrefouruae.feature.pdp.domain.model.VariantData

/**
 * Every property is nullable and defaults to null, so any key absent from the JSON stays null.
 */
data class ChildElements(
        @SerializedName("leaf")
        var leaf: Boolean? = null,
        @SerializedName("selected")
        var selected: Boolean? = null,
        @SerializedName("childVariantType")
        var childVariantType: String? = null,
        @SerializedName("variantData")
        var variantData: VariantData? = null,
        @SerializedName("childElements")
        var childElements: List<ChildElements>? = null
)
