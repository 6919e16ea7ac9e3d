/*
 * Carries the card, store and customer details needed to open a cart, and Gson emits each private
 * string under its annotated key.
 */
package ordering.requests

import com.google.gson.annotations.SerializedName

data class CreateCartModel(
    @SerializedName("cardKey")private val cardKey:String,
    @SerializedName("storeKey")private val storeKey:String,
    @SerializedName("username")private val username:String,
    @SerializedName("firstName")private val firstName:String,
    @SerializedName("lastName") private val lastName:String,
    @SerializedName("phone") private val phone:String
            ) {
    /**
     * Prints all six values, phone included, under the label FtgCreateCartModel.
     */
    override fun toString(): String =
        "FtgCreateCartModel(cardKey=$cardKey, storeKey=$storeKey, username=$username, firstName=$firstName, lastName=$lastName, phone=$phone)"
}
