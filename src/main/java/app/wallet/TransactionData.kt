/*
 * Gson-mapped page of transactions with paging info, the selected time and type filters, and the
 * filter options; every field is nullable and time filters are untyped.
 */
package app.wallet

import com.google.gson.annotations.SerializedName

data class TransactionData(
    @SerializedName("pageInfo") val pageInfo: TransactionListPageInfo?,
    @SerializedName("timeFilterSelected") val timeFilterSelected: String?,
    @SerializedName("timeFilters") val timeFilters: List<Any?>?,
    @SerializedName("transactions") val transactions: List<TransactionItem>?,
    @SerializedName("txnTypeFilterSelected") val txnTypeFilterSelected: String?,
    @SerializedName("txnTypes") val txnTypes: List<TransactionTypeItem>?
)
