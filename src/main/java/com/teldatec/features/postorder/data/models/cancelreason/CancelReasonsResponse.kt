/*
 * Gson response carrying two optional lists of cancel reasons, under "reasons" and "cod"; each
 * stays null when its key is absent.
 */
package com.teldatec.features.postorder.data.models.cancelreason

import com.google.gson.annotations.SerializedName

data class CancelReasonsResponse(
    @SerializedName("reasons")
    var reasons: List<CancelReason>? = null,

    @SerializedName("cod")
    var cod: List<CancelReason>? = null,
)
