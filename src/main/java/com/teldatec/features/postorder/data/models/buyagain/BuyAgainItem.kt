/*
 * Holds one product line to order again; Gson maps it by the listed keys and @Parcelize lets it
 * pass between Android components. Every constructor field is nullable and defaults to null.
 */
package com.teldatec.features.postorder.data.models.buyagain

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.teldatec.features.postorder.data.models.orderhistory.Item
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class BuyAgainItem(

    @SerializedName("productId")
    var productId: String? = null,

    @SerializedName("quantity")
    var quantity: Double? = null,

    @SerializedName("serviceProductCode")
    var serviceProductCode: List<String>? = null,

    @SerializedName("offerId")
    var offerId: String? = null,

    @SerializedName("intent")
    var intent: String? = null,

    @SerializedName("imageUrl")
    var imageUrl: String? = null,

    @SerializedName("productName")
    var productName: String? = null

) : Parcelable {
    /**
     * Declared in the body and marked ignored, so it is not written to the parcel and is null
     * again after unparceling.
     */
    @IgnoredOnParcel
    var itemOrdered: Item? = null
}
