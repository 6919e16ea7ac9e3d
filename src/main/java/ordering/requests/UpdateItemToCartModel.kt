/*
 * Carries a cart item update; unlike AddItemToCartModel, its quantity goes out under the key
 * updateItemQty, and storeKey comes before it in the constructor.
 */
package ordering.requests

import com.google.gson.annotations.SerializedName

data class UpdateItemToCartModel(
    @SerializedName("basketId") private val basketId: String,
    @SerializedName("cardKey") private val cardKey: String,
    @SerializedName("itemBarcode") private val itemBarcode: String,
    @SerializedName("storeKey") private val storeKey: String,
    @SerializedName("updateItemQty") private val updateItemQty: Int,
    @SerializedName("username") private val username: String
) {
    /**
     * Prints every field under the label FtgUpdateItemToCartModel.
     */
    override fun toString(): String =
        "FtgUpdateItemToCartModel(basketId=$basketId, cardKey=$cardKey, itemBarcode=$itemBarcode, storeKey=$storeKey, updateItemQty=$updateItemQty, username=$username)"
}
