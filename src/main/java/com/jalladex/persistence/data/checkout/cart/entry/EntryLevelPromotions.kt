/*
 * Holds one promotion attached to a cart entry, which Gson reads and writes under the JSON keys
 * named in each SerializedName annotation.
 */
package com.jalladex.persistence.data.checkout.cart.entry

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable var, so a missing key stays null and values can be changed after
 * parsing.
 */
data class EntryLevelPromotions(
    @SerializedName("promotionType")
    var promotionType: String?,
    @SerializedName("promotionId")
    var promotionId: String?,
    @SerializedName("balanceQtyToAvailPromo")
    var balanceQtyToAvailPromo: Double?,
    @SerializedName("minQtyToAvailPromo")
    var minQtyToAvailPromo: Double?,
    @SerializedName("discountAmount")
    var discountAmount: Double?,
    @SerializedName("promoApplied")
    var promoApplied: Boolean?,
    @SerializedName("scalable")
    var scalable: Boolean?,
    @SerializedName("promotionMessage")
    var promotionMessage: String?
)
