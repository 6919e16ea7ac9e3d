/*
 * Gson maps the one-letter JSON keys U and L to token and loyality, and toString prints both.
 */
package wallet.model

import com.google.gson.annotations.SerializedName

data class WalletQRData(
    @SerializedName("U") val token: String,
    @SerializedName("L") val loyality: String,
) {
    override fun toString(): String {
        return "WalletQRData(token=$token, loyality=$loyality)"
    }
}
