/*
 * Gson-mapped search payload; id stays mutable so transformProductIdToId can overwrite it.
 */
package com.jalladex.persistence.data.cms.basecms

import com.google.gson.annotations.SerializedName

data class ManualCarouselSearchPayload(
    @SerializedName("id")
    var id: String?,
    @SerializedName("productId")
    val productId: String? = null,
    @SerializedName("filters")
    val filters: ManualCarouselProductFilter?
) {
    /**
     * Overwrites id with productId, even when productId is null.
     */
    fun transformProductIdToId() {
        id = productId
    }
}
