/*
 * Holds one Gson-mapped entry: a sub product, its ID, and its base and total prices, each null
 * when its key is absent.
 */
package com.teldatec.features.postorder.data.models.buyagain

import com.google.gson.annotations.SerializedName

data class ServiceEntries(
    @SerializedName("basePrice")
    val basePrice: Price?,
    @SerializedName("subProductId")
    val subProductId: String?,
    @SerializedName("subProduct")
    val subProduct: SubProduct?,
    @SerializedName("totalPrice")
    val totalPrice: Price?
)
