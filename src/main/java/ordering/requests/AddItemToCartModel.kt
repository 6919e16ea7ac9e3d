/*
 * Carries the fields of an add-to-cart request, and Gson writes each private property under the
 * key named in its annotation.
 */
package ordering.requests

import com.google.gson.annotations.SerializedName

data class AddItemToCartModel (
    @SerializedName("basketId") private val basketId:String,
    @SerializedName("cardKey") private val cardKey:String,
    @SerializedName("itemBarcode")private val itemBarcode:String,
    @SerializedName("itemQty")private val itemQty:Int,
    @SerializedName("storeKey")private val storeKey:String,
    @SerializedName("username")private val username:String,
        ) {
    /**
     * Prints all six values under the label FtgAddItemToCartModel instead of the generated string.
     */
    override fun toString(): String =
        "FtgAddItemToCartModel(basketId=$basketId, cardKey=$cardKey, itemBarcode=$itemBarcode, itemQty=$itemQty, storeKey=$storeKey, username=$username)"
}
