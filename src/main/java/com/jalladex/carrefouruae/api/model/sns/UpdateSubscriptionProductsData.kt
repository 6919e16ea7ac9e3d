/*
 * Pairs an optional free-delivery message with one replaceable, optional SubscriptionProduct.
 */
package com.jalladex.carrefouruae.api.model.sns

data class UpdateSubscriptionProductsData(
    val freeDeliveryMessage: String?,
    var product: SubscriptionProduct?
)
