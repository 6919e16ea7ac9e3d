/*
 * Models a wallet response as three nullable parts: whether the wallet exists, its details and its
 * balance, each read from its own JSON key.
 */
package com.jalladex.persistence.data.cms.wallet

import com.jalladex.persistence.data.base.IAcceptableResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName

@JsonIgnoreProperties(ignoreUnknown = true)
data class WalletData(
    @SerializedName("doesWalletExist") val doesWalletExist: Boolean?,
    @SerializedName("walletDetails") val walletDetails: WalletDetailsResponse?,
    @SerializedName("walletBalance") val walletBalance: WalletBalanceData?,
) : IAcceptableResponse {

    companion object {
        const val MAF_PAY_BALANCE = "mafPayWalletBalance"
        const val MAF_PAY_WALLET_DETAILS = "mafPayWalletDetails"
    }

    data class WalletDetailsResponse(val status: String?,var autoRefundToWalletStatus: Boolean?) : IAcceptableResponse

}
