/*
 * A Gson-parsed reply carrying an amount, a currency code and a TenureItem list; each field is
 * nullable, since a missing JSON key leaves it null.
 */
package app.payment2

import com.jalladex.persistence.data.base.AcceptableResponse
import com.google.gson.annotations.SerializedName

data class ValuTenureResponse(
    @SerializedName("amount")
    val amount: Double?,
    @SerializedName("currencyCode")
    val currencyCode: String?,
    @SerializedName("tenures")
    val tenures: List<TenureItem>?
): AcceptableResponse
