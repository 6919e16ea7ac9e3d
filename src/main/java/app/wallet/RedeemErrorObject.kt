/*
 * One redeem error with a nullable message and type.
 */
package app.wallet

import com.google.gson.annotations.SerializedName

data class RedeemErrorObject(
    @SerializedName("message")
    val message: String?,
    @SerializedName("type")
    val type: String?
)
