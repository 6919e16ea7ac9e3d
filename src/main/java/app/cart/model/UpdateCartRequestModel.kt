/*
 * One cart update for Gson, with the quantity sent as a string.
 */
package app.cart.model

import com.google.gson.annotations.SerializedName

data class UpdateCartRequestModel(
    @SerializedName("offerId")
    private val offerId: String,
    @SerializedName("productId")
    private val productId: String,
    @SerializedName("quantity")
    private val quantity: String,
    @SerializedName("intent")
    private val intent: String?,
    @SerializedName("serviceProductCode")
    private val serviceProductCode: List<String>?,
    @SerializedName("originalQuantity")
    private val originalQuantity: String? = null,
    @SerializedName("bundleId")
    private val bundleId: String? = null,
)
