/*
 * Gson-mapped holder in which the "bundle_created" key fills bundleConfettiAnimUrl, which is null
 * when the key is absent.
 */
package com.cysanex.base.feature.featuretoggle.lottiefiles.model

import com.google.gson.annotations.SerializedName

data class BundleToastConfettiData(
    @SerializedName("bundle_created")
    val bundleConfettiAnimUrl: String?
)
