/*
 * Wraps a nullable, mutable list of subscription items with one shared currency and a
 * free-delivery threshold.
 */
package com.jalladex.carrefouruae.api.model.sns

data class GetSubscriptionListResponse (
    var subscriptions: MutableList<GetSubscriptionListItem>?,
    var currency: String,
    var freeDeliveryThreshold: Double
    )
