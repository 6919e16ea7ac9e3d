/*
 * Preview result with a products block and a currency.
 */
package com.teldatec.features.postorder.data.models.buyagain

import com.google.gson.annotations.SerializedName

class BuyAgainPreviewResponse {
    @SerializedName("products")
    var products: BuyAgainProductsResponse? = null

    @SerializedName("currency")
    var currency: String? = null
        /**
         * Gson sets fields by reflection, so the private setter does not block parsing.
         */
        private set
}
