/*
 * Gson-mapped checkout result: basket status, update date, force-scan flag and order transaction
 * id, each a nullable String defaulting to null.
 */
package app.basket2

import com.google.gson.annotations.SerializedName

data class CheckoutBasketResponse(
    @SerializedName("basket_status") val basketStatus: String? = null,
    @SerializedName("update_date") val updateDate: String? = null,
    @SerializedName("force_scan") val forceScan: String? = null,
    @SerializedName("order_transaction_id") val orderTransactionId: String? = null
)
