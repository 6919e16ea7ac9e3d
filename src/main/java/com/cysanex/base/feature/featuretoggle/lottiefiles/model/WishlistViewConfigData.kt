/*
 * Maps the single empty_list JSON key to a nullable string, left null when absent.
 */
package com.cysanex.base.feature.featuretoggle.lottiefiles.model

import com.google.gson.annotations.SerializedName

data class WishlistViewConfigData(
    @SerializedName("empty_list") var emptyList: String? = null
)
