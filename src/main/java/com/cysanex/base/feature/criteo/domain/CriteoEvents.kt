/*
 * Lists the event path strings, and each CriteoTrackingEvent subclass passes one of them as its
 * path.
 */
package com.cysanex.base.feature.criteo.domain

object CriteoEvents {
    const val VIEW_BASKET_CRITEO_EVENT = "view-basket"
    const val ADD_TO_CART_CRITEO_EVENT = "add-to-cart"
    const val TRACK_TRANSACTION_CRITEO_EVENT = "track-transaction"
    const val VIEW_ITEM_CRITEO_EVENT = "view-item"
}
