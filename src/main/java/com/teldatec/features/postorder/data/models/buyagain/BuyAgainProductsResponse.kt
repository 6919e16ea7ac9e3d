package com.teldatec.features.postorder.data.models.buyagain

import com.google.gson.annotations.SerializedName

/**
 * The products part of the buy-again preview: one entry per previewed product.
 */
class BuyAgainProductsResponse {
    @SerializedName("entries")
    var entries: List<Entry>? = null
}
