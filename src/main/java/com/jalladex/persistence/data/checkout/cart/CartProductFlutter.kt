/*
 * Describes a cart product parsed from JSON. Its offerId exposes the main offer's id only when
 * that offer's shop differs from the fixed shop name in the check.
 */
package com.jalladex.persistence.data.checkout.cart

import com.google.gson.annotations.SerializedName

data class CartProductFlutter(
    @SerializedName("code")
    val code: String?,

    @SerializedName("soldByWeight")
    val soldByWeight: Boolean?,

    @SerializedName("mainOffer")
    val mainOffer: MainOfferFlutter?
) {
    private fun sellerNotCarrefour(it: MainOfferFlutter) =
        it.shop != "carrefour"

    val offerId: String?
        get() {
            // The result is null when there is no main offer or the shop matches.
            return mainOffer?.let {
                if (sellerNotCarrefour(it)) it.offerId else null
            }
        }
}
