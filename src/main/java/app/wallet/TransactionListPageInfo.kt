/*
 * Gson-mapped paging metadata for a transaction list: whether more pages follow, item counts and
 * page numbers.
 */
package app.wallet

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must handle absent keys.
 */
data class TransactionListPageInfo(
    @SerializedName("hasNext") val hasNext: Boolean?,
    @SerializedName("numberOfTransactions") val numberOfTransactions: Int?,
    @SerializedName("pageNumber") val pageNumber: Int?,
    @SerializedName("totalPages") val totalPages: Int?,
    @SerializedName("totalTransactions") val totalTransactions: Int?
)
