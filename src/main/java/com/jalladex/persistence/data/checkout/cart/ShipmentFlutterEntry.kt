/*
 * Gson wrapper that nests a single nullable CartFlutterEntry under the "entry" key.
 */
package com.jalladex.persistence.data.checkout.cart

import com.google.gson.annotations.SerializedName

data class ShipmentFlutterEntry(
    @SerializedName("entry")
    val entry: CartFlutterEntry?
)
