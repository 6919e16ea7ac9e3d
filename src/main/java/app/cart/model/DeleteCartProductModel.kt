/*
 * One line item of a delete-cart request for Gson; intent must be passed but may be null, while
 * originalQuantity and bundleId default to null.
 */
package app.cart.model

import com.google.gson.annotations.SerializedName

data class DeleteCartProductModel (
    @SerializedName("productId")
    private val productId: String,
    @SerializedName("offerId")
    private val offerId: String,
    @SerializedName("intent")
    private val intent: String?,
    @SerializedName("originalQuantity")
    private val originalQuantity: String? = null,
    @SerializedName("bundleId")
    private val bundleId: String? = null
    )
