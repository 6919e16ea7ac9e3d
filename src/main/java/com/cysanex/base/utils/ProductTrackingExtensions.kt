@file:JvmName("ProductTrackingExtensions")

package com.cysanex.base.utils

import app.analytics4.LazyTrackingSender as TrackingEventSender
import com.jalladex.persistence.data.product.contract.CommonProductContract
import com.jalladex.persistence.data.product.contract.TrackingUrlType
import com.jalladex.persistence.data.product.contract.TrackingUrlsContract
import kotlin.math.roundToInt

/**
 * Extension function to fire wishlist tracking events
 */
fun CommonProductContract.fireWishlistTracking() {
    // Every function here does nothing when the product has no tracking object or no URLs for that
    // type.
    getTrackingUrl()?.getTrackingUrlForType(TrackingUrlType.WishlistTrackingUrl)
        ?.let { urls -> TrackingEventSender.sendTrackingUrls(urls) }
}

/**
 * Extension function to fire add to cart tracking events
 */
fun CommonProductContract.fireAddToCartTracking() {
    getTrackingUrl()?.getTrackingUrlForType(TrackingUrlType.AddToCartTrackingUrl)
        ?.let { urls -> TrackingEventSender.sendTrackingUrls(urls) }
}

/**
 * Extension function to fire click tracking events
 */
fun CommonProductContract.fireClickTracking() {
    getTrackingUrl()?.getTrackingUrlForType(TrackingUrlType.ClickTrackingUrl)
        ?.let { urls -> TrackingEventSender.sendTrackingUrls(urls) }
}

/**
 * Extension function to fire load tracking events
 */
fun CommonProductContract.fireLoadTracking() {
    getTrackingUrl()?.getTrackingUrlForType(TrackingUrlType.LoadTrackingUrl)
        ?.let { urls -> TrackingEventSender.sendTrackingUrls(urls) }
}

/**
 * Extension function to fire load tracking for a list of products
 */
fun List<CommonProductContract>.fireLoadTrackingForAll() {
    // Fires one load event per product in list order. An empty list sends nothing.
    this.forEach { product -> product.fireLoadTracking() }
}

/**
 * Extension function to fire cart update tracking events
 */
fun CommonProductContract.fireUpdateTracking(
    currentCartQuantity: Double,
    cartQuantityFromBackend: Double? = null
) {
    // Calculate the quantity to report
    val trackingQuantity = RatioCalculator.computeRatio(
        currentCartQuantity,
        cartQuantityFromBackend,
        quantityIncrementValue
    )

    // Fire tracking event
    getTrackingUrl()?.getTrackingUrlForType(TrackingUrlType.UpdateTrackingUrl)?.let { urls ->
        TrackingEventSender.sendTrackingUrls(
            urls,
            mapOf("quantity" to "${trackingQuantity.roundToInt()}")
        )
    }
}


/**
 * Extension function to fire view tracking events
 */
fun CommonProductContract.fireViewTracking() {
    getTrackingUrl()?.getTrackingUrlForType(TrackingUrlType.ViewTrackingUrl)
        ?.let { urls -> TrackingEventSender.sendTrackingUrls(urls) }
}

/**
 * Extension function to fire view tracking for a list of products
 */
fun List<CommonProductContract>.fireViewTrackingForAll() {
    // Fires one view event per product in list order. An empty list sends nothing.
    this.forEach { product -> product.fireViewTracking() }
}

/**
 * Get tracking url for Sponsored type
 */
fun CommonProductContract.getTrackingUrlIfSponsored(): TrackingUrlsContract? {
    // Non-sponsored products yield null, so a ?. chain on the result sends nothing for them.
    return if (isSponsored || isSponsoreCarousel) getTrackingUrl() else null
}
