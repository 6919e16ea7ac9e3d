/*
 * Request body wrapping the items to preview under the key items.
 */
package com.teldatec.features.postorder.data.models.buyagain

import com.google.gson.annotations.SerializedName

data class BuyAgainPreviewRequest(
    @SerializedName("items") val items: List<BuyAgainItem>? = null
)
