/*
 * Exposes loyalty discount texts and whether a loyalty discount applies.
 */
package com.jalladex.persistence.data.product.contract

interface SharePriceContract {
    val loyaltyDiscount: String?
    val minBuyingLoyaltyDiscount: String?
    fun hasLoyaltyDiscount(): Boolean
}
