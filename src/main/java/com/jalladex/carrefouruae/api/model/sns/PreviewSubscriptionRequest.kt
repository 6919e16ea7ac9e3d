/*
 * Holds the inputs for a subscription preview: product, frequency, address and card.
 */
package com.jalladex.carrefouruae.api.model.sns

data class PreviewSubscriptionRequest (
    var productId: String?,
    var frequency: String?,
    var addressId: String?,
    var cardId: String?,
    var quantity: Double = 0.0,
    var deliveryDay: Int? = 0,
    var offerId: String? = null
    )
