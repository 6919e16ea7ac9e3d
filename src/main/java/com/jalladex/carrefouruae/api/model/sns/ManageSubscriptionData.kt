/*
 * A plain class, not a data class, so it has no generated equals, copy or toString; it carries one
 * subscription's full details, including basket, schedule, payment method, address, price and
 * dates.
 */
package com.jalladex.carrefouruae.api.model.sns

class ManageSubscriptionData(
    val basket: SubscriptionBasketProduct?,
    val frequency: String?,
    val freeDeliveryMessage: String?,
    val deliveryDay: Int?,
    val deliveryStatus: Int,
    val paymentMethod: SubscriptionPaymentMethod?,
    val deliveryAddress: Address?,
    val nextDeliveryDate: String?,
    val cancelDeliveryDate: String?,
    val currency:String?,
    val discount: Double?,
    val freeDeliveryThreshold:Double?,
    val price: SubscriptionPrice?,
    val id :String?
    )
