/*
 * Read-only Gson model of a price that carries both the numeric value and a preformatted string,
 * plus currency details.
 */
package com.jalladex.persistence.data.checkout.cart

import com.google.gson.annotations.SerializedName

class PriceData(
    @SerializedName("currencyIso") val currencyIso: String?,
    @SerializedName("formattedValue") val formattedValue: String?,
    @SerializedName("priceType") val priceType: String?,
    @SerializedName("value") val value: Double?,
    @SerializedName("currencyName") val currencyName: String?
)
