/*
 * Types BaseResponse with a nested Item that holds the found store list and the full store list.
 */
package com.jalladex.carrefouruae.mobilefoodtogo.model.data.response

import app.store.MultiStores
import com.jalladex.persistence.data.base.BaseResponse
import com.google.gson.annotations.SerializedName

class FtgStoreResponse : BaseResponse<FtgStoreResponse.Item>() {
    /**
     * Both lists are nullable, so a JSON key that is absent leaves its list null.
     */
    data class Item(
        @SerializedName("found_stores")
        val foundStores: MultiStores? = null,
        @SerializedName("all_stores")
        val allStores: MultiStores? = null,
    )
}
