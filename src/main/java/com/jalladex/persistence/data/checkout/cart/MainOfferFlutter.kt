/*
 * Gson model holding an offer id with its shop name and shop id, each nullable.
 */
package com.jalladex.persistence.data.checkout.cart

import com.google.gson.annotations.SerializedName

data class MainOfferFlutter(
        @SerializedName("offerId")
        val offerId: String?,
        @SerializedName("shop")
        val shop: String?,
        @SerializedName("shopId")
        val shopId: String?
)
