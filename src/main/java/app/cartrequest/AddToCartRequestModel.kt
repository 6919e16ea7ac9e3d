/*
 * Carries the fields of an add-to-cart request body, each mapped by Gson's SerializedName to a
 * JSON key of the same name.
 */
package app.cartrequest

import com.google.gson.annotations.SerializedName

/**
 * All properties are private and non-null, and quantity travels as a string rather than a number.
 */
data class AddToCartRequestModel(
        @SerializedName("imageUrl")
        private val imageUrl: String,

        @SerializedName("intent")
        private val intent: String,

        @SerializedName("offerId")
        private val offerId: String,

        @SerializedName("productId")
        private val productId: String,

        @SerializedName("productName")
        private val productName: String,

        @SerializedName("quantity")
        private val quantity: String,

        @SerializedName("serviceProductCode")
        private val serviceProductCode: List<String>
)
