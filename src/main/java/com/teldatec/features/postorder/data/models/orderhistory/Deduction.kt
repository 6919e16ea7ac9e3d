/*
 * Models one price deduction parsed from JSON and passed between Android components as a
 * Parcelable, with its type, promo code, amount and localised name.
 */
package com.teldatec.features.postorder.data.models.orderhistory

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Deduction.
 *
 */
@Parcelize
data class Deduction(
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("promoCode")
    var promoCode: String? = null,
    @SerializedName("amount")
    var amount: Double? = null,
    @SerializedName("name")
    var name: LangString? = null
) : Parcelable {
    /**
     * Known values for type, which itself accepts any string.
     */
    companion object {
        const val DEDUCTION_TYPE_PROMO = "PROMO"
        const val DEDUCTION_TYPE_LOYALTY = "LOYALTY"
        const val DEDUCTION_BUNDLE_DISCOUNT = "BUNDLE_DISCOUNT"
    }
}
