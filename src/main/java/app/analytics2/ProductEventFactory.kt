/*
 * Declares how a ProductContract, together with screen context such as event type, location and
 * title, becomes an AnalyticsEvent for product views, cart changes, searches, wishlist actions and
 * clicks. Most builders return a nullable event, so an implementation may decline to build one and
 * callers must handle null. buildClickEvent is declared non-null. buildProductParams exposes the
 * product's fields as a flat string map.
 */
package app.analytics2

import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract
import app.analytics7.AnalyticsEvent

interface ProductEventFactory {
    fun buildProductEvent(
        product: ProductContract,
        eventType: String,
        location: String,
        title: String
    ): AnalyticsEvent?
    
    fun buildCartEvent(
        product: ProductContract,
        eventType: String,
        location: String,
        updateAll: Boolean,
        title: String,
        stockStatus: String,
        buyStrategy: String
    ): AnalyticsEvent?
    
    fun buildSearchEvent(
        product: ProductContract,
        eventType: String,
        location: String,
        title: String,
        searchWord: String
    ): AnalyticsEvent?
    
    fun buildWishlistEvent(
        product: ProductContract,
        eventType: String,
        location: String,
        title: String
    ): AnalyticsEvent?
    
    fun buildClickEvent(product: ProductContract, productName: String): AnalyticsEvent
    
    fun buildProductParams(product: ProductContract): HashMap<String, String>
}
