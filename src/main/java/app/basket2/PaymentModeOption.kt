/*
 * A payment mode's type, title and option names, with the option list read by Gson from the
 * PaymentOptions key.
 */
package app.basket2

import com.google.gson.annotations.SerializedName

data class PaymentModeOption(
    val type: String,
    val title: String,
    @SerializedName("PaymentOptions")
    val paymentOptions: List<String>
)
