/*
 * Gson-mapped wallet balance, with the amount kept as a string beside its currency.
 */
package app.wallet

import com.google.gson.annotations.SerializedName

data class WalletBalanceData(
    @SerializedName("balance") val balance: String?,
    @SerializedName("currency") val currency: String?
)
