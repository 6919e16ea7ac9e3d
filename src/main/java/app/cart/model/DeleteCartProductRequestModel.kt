/*
 * Wraps product and offer ID pairs that Gson writes under the deleteProductRequestData key.
 */
package app.cart.model

import com.google.gson.annotations.SerializedName

data class DeleteCartProductRequestModel(
    @SerializedName("deleteProductRequestData")
    private val productRequestData: List<CartProductRequestModel>
)
