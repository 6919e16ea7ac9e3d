/*
 * Holds a wallet's balance and currency as nullable strings, read from JSON keys of the same
 * names.
 */
package com.jalladex.persistence.data.cms.wallet

import com.jalladex.persistence.data.base.IAcceptableResponse
import com.google.gson.annotations.SerializedName

data class WalletBalanceData(
    @SerializedName("balance") val balance: String?,
    @SerializedName("currency") val currency: String?,
) : IAcceptableResponse
