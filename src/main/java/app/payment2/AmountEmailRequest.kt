/*
 * Gson request pair of an amount and an email, both nullable strings.
 */
package app.payment2

import com.google.gson.annotations.SerializedName

class AmountEmailRequest(
    @SerializedName("amount")
    val amount: String?,
    @SerializedName("email")
    val email: String?,
)
