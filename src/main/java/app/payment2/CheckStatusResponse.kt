/*
 * Payment status result with a transaction status, a code and an untyped list of per-mode
 * statuses, each possibly absent.
 */
package app.payment2

import com.newrelic.com.google.gson.annotations.SerializedName

data class CheckStatusResponse(
    @SerializedName("transactionStatus")
    val transactionStatus: String? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("paymentModeStatusList")
    val paymentModeStatusList: List<Any>? = null,
)
