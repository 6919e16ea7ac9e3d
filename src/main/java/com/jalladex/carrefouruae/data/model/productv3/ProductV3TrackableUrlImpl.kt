/*
 * Supplies tracking URLs by type: click and add-to-cart types each return a one-element list
 * holding the matching URL, and any other type returns null.
 */
package com.jalladex.carrefouruae.data.model.productv3

import com.jalladex.persistence.data.product.contract.TrackingUrlType
import com.jalladex.persistence.data.product.contract.TrackingUrlsContract

class ProductV3TrackableUrlImpl (private val clickTrackingUrl: String,
                                 private val addToCartTrackingUrl: String) : TrackingUrlsContract {
    override fun getTrackingUrlForType(trackingType: TrackingUrlType): List<String>? {
        return when {
            trackingType == TrackingUrlType.ClickTrackingUrl -> listOf(clickTrackingUrl)
            trackingType == TrackingUrlType.AddToCartTrackingUrl -> listOf(addToCartTrackingUrl)
            else -> null
        }
    }

}
