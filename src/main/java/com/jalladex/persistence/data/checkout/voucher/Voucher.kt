/*
 * Gson-mapped voucher record: each field is filled from the JSON key named in its annotation, and
 * the amount appears as a number plus two text forms.
 */
package com.jalladex.persistence.data.checkout.voucher

import com.jalladex.persistence.data.currency.CurrencyData
import com.google.gson.annotations.SerializedName

/**
 * Only value is non-null; it defaults to 0.0 when built from Kotlin, and freeShipping is kept as
 * text rather than a flag.
 */
data class Voucher(
    @SerializedName("code")
    var code: String?,
    @SerializedName("currency")
    var currency: CurrencyData?,
    @SerializedName("description")
    var description: String?,
    @SerializedName("freeShipping")
    var freeShipping: String?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("value")
    var value: Double = 0.0,
    @SerializedName("valueFormatted")
    var valueFormatted: String?,
    @SerializedName("valueString")
    var valueString: String?,
    @SerializedName("voucherCode")
    var voucherCode: String?
)
