/*
 * One purchased line: product GTIN, quantity, and unit and discounted total prices as strings.
 */
package com.jalladex.carrefouruae.feature.sponsorListing.api

data class OrderItem(
    val gtin: String,
    val quantity: Int,
    val regularUnitPrice: String,
    val totalOrderItemPriceAfterDiscounts: String
)
