/*
 * Turns each kind of tracking event into a fixed path and a map of string parameters, computed
 * once in the constructor. Callers build an event and hand it to the repository's trackEvent or
 * getCriteoAndUpdateEvent methods.
 */
package com.cysanex.base.feature.criteo.domain

/**
 * Both properties are set at construction and never change, so one instance always describes the
 * same request.
 */
sealed class CriteoTrackingEvent(val path: String, val additionalParams: Map<String, String>) {

    /**
     * @param price the current price
     * @param available whether this product is in stock
     * @param originalPrice the price before promotion if any
     */
    class ViewItem(productId: String, price: String, originalPrice: String, available: Boolean) :
        CriteoTrackingEvent(
            CriteoEvents.VIEW_ITEM_CRITEO_EVENT,
            mapOf(
                CriteoEventsParams.PRICE to price,
                CriteoEventsParams.ITEM to productId,
                CriteoEventsParams.LIST_PRICE to originalPrice,
                CriteoEventsParams.AVAILABILITY to (if (available) CriteoEventsParamValues.AVAILABLE_NOW else CriteoEventsParamValues.NOT_AVALAIABLE)
            )
        )

    /**
     * @param quantity defaults to 1
     */
    class AddToCart(productId: String, price: String, quantity: Int? = 1) : CriteoTrackingEvent(
        CriteoEvents.ADD_TO_CART_CRITEO_EVENT,
        mapOf(
            CriteoEventsParams.PRICE to price,
            CriteoEventsParams.QUANTITY to quantity.toString(),
            CriteoEventsParams.ITEM to productId
        )
    )

    /**
     * Lists are joined positionally with SEPARATOR and their lengths are not checked, so callers
     * must keep the three aligned. For example, ids [a, b], prices [1.5, 2.0] and quantities [1,
     * 3] give item "a|b", price "1.5|2.0" and quantity "1|3". Empty lists give empty strings.
     */
    class ViewBasket(
        productIds: List<String>,
        productPrices: List<Double>,
        productQuantities: List<Int>,
    ) : CriteoTrackingEvent(
        CriteoEvents.VIEW_BASKET_CRITEO_EVENT,
        mapOf(
            CriteoEventsParams.PRICE to productPrices.joinToString(SEPARATOR),
            CriteoEventsParams.QUANTITY to productQuantities.joinToString(SEPARATOR),
            CriteoEventsParams.ITEM to productIds.joinToString(SEPARATOR)
        )
    )

    /**
     * Encodes the lists exactly as ViewBasket does, then adds currency and transaction id
     * unchanged.
     */
    class TrackTransaction(
        productIds: List<String>,
        productPrices: List<Double>,
        productQuantities: List<Int>,
        currency: String,
        transactionId: String
    ) : CriteoTrackingEvent(
        CriteoEvents.TRACK_TRANSACTION_CRITEO_EVENT,
        mapOf(
            CriteoEventsParams.PRICE to productPrices.joinToString(SEPARATOR),
            CriteoEventsParams.QUANTITY to productQuantities.joinToString(SEPARATOR),
            CriteoEventsParams.ITEM to productIds.joinToString(SEPARATOR),
            CriteoEventsParams.CURRENCY to currency,
            CriteoEventsParams.TRANSACTION_ID to transactionId
        )
    )
}
