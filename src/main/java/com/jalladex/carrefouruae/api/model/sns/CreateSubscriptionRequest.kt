/*
 * Mutable subscription request; omitted arguments leave quantity and deliveryDay at zero and
 * offerId null.
 */
package com.jalladex.carrefouruae.api.model.sns

data class CreateSubscriptionRequest(
    var productId: String?,
    var frequency: String?,
    var addressId: String?,
    var cardId: String?,
    var quantity: Double = 0.0,
    var offerId: String? = null,
    var deliveryDay: Int = 0
)
