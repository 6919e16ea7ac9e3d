/*
 * Holds a cart price parsed from JSON, with each property bound to its Gson field name.
 */
package com.jalladex.persistence.data.checkout.price

import com.google.gson.annotations.SerializedName

data class CartPrice constructor(
    @SerializedName("currencyIso") var currencyIso: String?,
    @SerializedName("currencyName") var currencyName: String?,
    @SerializedName("formattedValue") var formattedValue: String,
    @SerializedName("priceType") var priceType: String?,
    @SerializedName("mafCurrency") var mafCurrency : String?,
    @SerializedName("value") var value: Double = 0.0
) {
    /**
     * Builds an empty price: every text field is an empty string and value is 0.0.
     */
    constructor() : this("", "", "", "","")
}
