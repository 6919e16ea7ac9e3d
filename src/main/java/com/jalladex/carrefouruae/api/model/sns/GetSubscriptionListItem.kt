/*
 * Mutable data record for one subscription in a list: its basket product, delivery schedule,
 * discount and identifier.
 */
package com.jalladex.carrefouruae.api.model.sns

data class GetSubscriptionListItem (
 var basket:  SubscriptionBasketProduct,
 var frequency: String,
 var freeDeliveryMessage: String,
 var deliveryDay: Int,
 var nextDeliveryDate: String,
 var currency: String,
 var discount: Double,
 var id: String,
)
