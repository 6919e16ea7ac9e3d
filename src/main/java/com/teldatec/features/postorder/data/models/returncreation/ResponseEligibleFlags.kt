/*
 * Wraps the per-item eligibility flags that arrive under the JSON key data.
 */
package com.teldatec.features.postorder.data.models.returncreation

import com.google.gson.annotations.SerializedName

class ResponseEligibleFlags {
    @SerializedName("data")
    var list: List<ResponseItemEligibleFlags>? = null
}
