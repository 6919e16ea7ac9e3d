/*
 * Gson-mapped wallet summary combining existence, details, balance and transaction history in one
 * object, each part nullable.
 */
package app.wallet

import com.google.gson.annotations.SerializedName

data class WalletsSummaryData(
    @SerializedName("doesWalletExist") val doesWalletExist: Boolean?,
    @SerializedName("walletDetails") val walletDetails: WalletDetailsResponse?,
    @SerializedName("walletBalance") val walletBalance: WalletBalanceData?,
    @SerializedName("txnHistory") val txnHistoryResponse: TransactionData?,
) {
    /**
     * Without SerializedName here, Gson matches JSON keys to these property names directly.
     */
    data class WalletDetailsResponse(
        val status: String?,
        var autoRefundToWalletStatus: Boolean?
    )

    /**
     * Compile-time string constants, inlined at each use site.
     */
    companion object {
        const val MAF_PAY_WALLET_DETAILS: String = "mafPayWalletDetails"
        const val MAF_PAY_TXN_HISTORY: String = "mafPayTxnHistory"
        const val MAF_PAY_BALANCE: String = "mafPayWalletBalance"
    }
}
