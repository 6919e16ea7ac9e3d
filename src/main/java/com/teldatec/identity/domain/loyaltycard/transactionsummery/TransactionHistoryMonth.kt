package com.teldatec.identity.domain.loyaltycard.transactionsummery

import com.google.gson.annotations.SerializedName

data class TransactionHistoryMonth(
    /**
     * Holds the month of the transaction
     */
    @SerializedName("month")
    var month: String,

    /**
     * Holds the list of Transaction History for particular month
     */
    @SerializedName("transactions")
    var transactions: List<TransactionHistory>
) {
    /**
     * Through Gson, a missing "transactions" key leaves an empty list instead of null.
     */
    constructor() : this(month = "", transactions = arrayListOf())
}
