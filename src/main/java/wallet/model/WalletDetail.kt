/*
 * Wallet account details parsed by Gson, with every field nullable so missing JSON keys stay null.
 * toString prints all four fields, including the token.
 */
package wallet.model

import com.google.gson.annotations.SerializedName

data class WalletDetail(
    @SerializedName("accountId")
    val accountId: String?,
    @SerializedName("currencyCode")
    val currencyCode: String?,
    @SerializedName("balance")
    val balance: Double?,
    @SerializedName("token")
    val token: String?,
) {
    override fun toString(): String {
        return "WalletDetail(accountId=$accountId, currencyCode=$currencyCode, balance=$balance, token=$token)"
    }
}
