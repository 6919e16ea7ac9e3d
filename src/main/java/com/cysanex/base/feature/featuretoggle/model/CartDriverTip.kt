/*
 * Gson model wrapping an optional list of tip strings that defaults to null.
 */
package com.cysanex.base.feature.featuretoggle.model

import com.google.gson.annotations.SerializedName

data class CartDriverTip(
    @SerializedName("tips") val tips: List<String>? = null
)
