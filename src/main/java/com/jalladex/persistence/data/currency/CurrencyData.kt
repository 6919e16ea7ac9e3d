package com.jalladex.persistence.data.currency

import com.google.gson.annotations.SerializedName

/**
 * A currency the shop offers: its ISO code, display name and whether it is the chosen one.
 */
data class CurrencyData(
    @SerializedName("isocode") val isoCode: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("selected") var isSelected: Boolean = false
)
