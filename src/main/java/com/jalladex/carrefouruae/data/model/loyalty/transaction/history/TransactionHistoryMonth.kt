/*
 * Groups the transactions listed under one month label, kept in the order the JSON array gives
 * them.
 */
package com.jalladex.carrefouruae.data.model.loyalty.transaction.history

import com.google.gson.annotations.SerializedName

data class TransactionHistoryMonth(
    @SerializedName("month")
    var month: String = "",
    @SerializedName("transactions")
    var transactions: MutableList<TransactionHistory> = mutableListOf(),
)
