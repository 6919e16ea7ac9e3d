/*
 * A Gson body pairing customer details with a required amount and currency code; none of them may
 * be null.
 */
package app.payment2

import com.google.gson.annotations.SerializedName

data class ValuTenureRequest(
    @SerializedName("customerDetails")
    val customerDetails: CustomerDetails,
    @SerializedName("currencyCode")
    val currencyCode: String,
    @SerializedName("amount")
    val amount: Double
)
