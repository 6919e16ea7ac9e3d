/*
 * Names the parameter keys CriteoTrackingEvent subclasses put into additionalParams, and each
 * subclass uses only some of them.
 */
package com.cysanex.base.feature.criteo.domain

object CriteoEventsParams {
    const val PRICE = "price"
    const val ITEM = "item"
    const val AVAILABILITY = "availability"
    const val LIST_PRICE = "list-price"
    const val TRANSACTION_ID = "transaction-id"
    const val CURRENCY = "currency"
    const val QUANTITY = "quantity"
}
