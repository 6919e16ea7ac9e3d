/*
 * Describes one seller's offer with its purchase indicators; loyaltyPoints is mutable, so it can
 * be set after construction.
 */
package com.cysanex.base.model.data.flagshipmodels

data class Offer(
    val id: String,
    val purchaseIndicators: PurchaseIndicators,
    val sellerName: String,
    val shopId: String,
    val type: String,
    val name: String?,
    val shippingIndicator: String?,
    var loyaltyPoints: Int?
)
