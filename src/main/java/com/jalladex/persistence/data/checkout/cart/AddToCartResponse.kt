/*
 * Carries the server's reply to an add-to-cart request: the resulting cart entry, total unit
 * count, cart guid, status code, subfamily name and quantity cap.
 */
package com.jalladex.persistence.data.checkout.cart

import com.jalladex.persistence.data.base.AcceptableResponse
import com.jalladex.persistence.data.checkout.cart.entry.CartEntry
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName

/**
 * Jackson skips unknown JSON properties here, while Gson maps keys through SerializedName, such as
 * maxAllowedQuantity to maximumAllowedQuantity.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class AddToCartResponse(
    @SerializedName("entry")
    var cartEntry: CartEntry? = null,
    @SerializedName("totalUnitCount")
    var totalUnitCount: Int? = 0,
    @SerializedName("guid")
    var guid: String,
    @SerializedName("statusCode")
    var statusCode: String?,
    @SerializedName("subFamilyName")
    var subFamilyName: String?,
    @SerializedName("maxAllowedQuantity")
    var maximumAllowedQuantity: Int?,
) : AcceptableResponse
