/*
 * Wraps a single click-tracking URL: asking for ClickTrackingUrl returns a one-element list
 * holding it, and asking for any other tracking type returns null.
 */
package com.jalladex.carrefouruae.feature.home.remote.model.apigee

import com.jalladex.persistence.data.product.contract.TrackingUrlType
import com.jalladex.persistence.data.product.contract.TrackingUrlsContract

class ApigeeProductTrackableUrlImpl(private val clickTrackingUrl: String) : TrackingUrlsContract {

    override fun getTrackingUrlForType(trackingType: TrackingUrlType): List<String>? {
        return if (trackingType == TrackingUrlType.ClickTrackingUrl) {
            listOf(clickTrackingUrl)
        } else {
            null
        }
    }
}
