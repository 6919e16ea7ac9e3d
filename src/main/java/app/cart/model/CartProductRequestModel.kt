/*
 * Gson-serialized product and offer ID pair; since the fields are private, callers read them
 * through the two getters below.
 */
package app.cart.model

import com.google.gson.annotations.SerializedName

data class CartProductRequestModel (
    @SerializedName("productId")
    private val productId: String,
    @SerializedName("offerId")
    private val offerId: String
    ) {
    fun getOfferId():String{
        return offerId
    }

    fun getProductId():String{
        return productId
    }
}
