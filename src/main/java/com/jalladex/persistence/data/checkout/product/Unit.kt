/*
 * Holds a product's unit value and quantity as named in the JSON.
 */
package com.jalladex.persistence.data.checkout.product

import com.google.gson.annotations.SerializedName

data class Unit(
    @SerializedName("unitValue") var unitValue: String? = null,
    @SerializedName("quantity") var quantity: Int = 0
)
