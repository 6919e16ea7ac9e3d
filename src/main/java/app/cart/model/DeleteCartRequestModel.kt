/*
 * Wraps delete line items that Gson writes as a list under the deleteItems key.
 */
package app.cart.model

import com.google.gson.annotations.SerializedName

data class DeleteCartRequestModel (
    @SerializedName("deleteItems")
    private val productRequestData: List<DeleteCartProductModel>
        )
