/*
 * Groups a subscription's product list with delivery and currency details.
 */
package com.jalladex.carrefouruae.api.model.sns

data class SubscriptionProductsData(
    val freeDeliveryMessage: String?,
    val nextDeliveryDate: String?,
    val products: List<SubscriptionProduct>?,
    val currency: String
)
