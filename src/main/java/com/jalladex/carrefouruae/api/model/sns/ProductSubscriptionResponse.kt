/*
 * Holds a product's subscription id, subscribed flag and frequency, all mutable.
 */
package com.jalladex.carrefouruae.api.model.sns

data class ProductSubscriptionResponse(
    var subscriptionId: String? = "",
    var isSubscribed: Boolean = false,
    var frequency: String?
)
