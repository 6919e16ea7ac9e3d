/*
 * Maps the two payment-processing JSON keys, in progress and failed, to nullable strings that
 * default to null.
 */
package com.cysanex.base.feature.featuretoggle.lottiefiles.model

import com.google.gson.annotations.SerializedName

data class PaymentViewConfigData(
    @SerializedName("processing_in_progress") var processingInProgress: String? = null,

    @SerializedName("processing_failed") var processingFailed: String? = null,
)
