/*
 * Gson-mapped holder for the "empty_list" key, whose field stays null when the key is absent.
 */
package com.cysanex.base.feature.featuretoggle.lottiefiles.model

import com.google.gson.annotations.SerializedName

data class BuyAgainViewConfigData(
    @SerializedName("empty_list") var emptyList: String? = null
)
