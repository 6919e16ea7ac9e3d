/*
 * Holds nullable discount, delivery fee, subtotal and grand total amounts.
 */
package com.jalladex.carrefouruae.api.model.sns

data class SubscriptionPrice(
    val discount: Double?,
    val deliveryFee: Double?,
    val subTotal: Double?,
    val grandTotal: Double?
)
