/*
 * Serializable lookup from a tracking event type to its URLs, or null.
 */
package com.jalladex.persistence.data.product.contract

import java.io.Serializable

interface TrackingUrlsContract : Serializable {
    fun getTrackingUrlForType(trackingType: TrackingUrlType): List<String>?
}
