/*
 * Holds a numeric price with optional currency, display text and discounts; isMarketPlace is
 * mutable and defaults to false.
 */
package com.cysanex.base.model.data.flagshipmodels

data class Price(
    val currency: String?,
    val formattedValue: String?,
    val price: Double,
    val discount: Discount?,
    val loyaltyDiscount: Discount?,
    var isMarketPlace: Boolean = false,
    val minBuyingValue: String? = null,
)
