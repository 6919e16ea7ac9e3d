/*
 * Gson-mapped id and display-name pair for a transaction type.
 */
package app.wallet

import com.google.gson.annotations.SerializedName

data class TransactionTypeItem(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?
)
