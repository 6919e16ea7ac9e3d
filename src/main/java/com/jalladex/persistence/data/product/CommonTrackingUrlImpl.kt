/*
 * Looks up tracking URLs by event type in a fixed list of Tracking entries. Each TrackingUrlType
 * maps to one kind constant. The first request for a kind scans the list and stores the matching
 * hrefs in a per-instance map, and later requests for that kind reuse the stored list. For
 * example, with two viewTrackingUrl entries whose hrefs are x and y, the first ViewTrackingUrl
 * call computes and stores [x, y], and the second call returns it without scanning.
 */
package com.jalladex.persistence.data.product

import com.jalladex.persistence.data.product.contract.ADD_TO_CART_TRACKING_URL
import com.jalladex.persistence.data.product.contract.ADD_TO_WISHLIST_TRACKING_URL
import com.jalladex.persistence.data.product.contract.CLICK_TRACKING_URL
import com.jalladex.persistence.data.product.contract.COMPLETE_VIDEO_TRACKING_URL
import com.jalladex.persistence.data.product.contract.FIRST_VIDEO_QUARTILE_TRACKING_URL
import com.jalladex.persistence.data.product.contract.LOAD_TRACKING_URL
import com.jalladex.persistence.data.product.contract.MIDPOINT_VIDEO_TRACKING_URL
import com.jalladex.persistence.data.product.contract.MUTE_VIDEO_TRACKING_URL
import com.jalladex.persistence.data.product.contract.START_VIDEO_TRACKING_URL
import com.jalladex.persistence.data.product.contract.THIRD_VIDEO_QUARTILE_TRACKING_URL
import com.jalladex.persistence.data.product.contract.TrackingUrlType
import com.jalladex.persistence.data.product.contract.TrackingUrlsContract
import com.jalladex.persistence.data.product.contract.UN_MUTE_VIDEO_TRACKING_URL
import com.jalladex.persistence.data.product.contract.UPDATE_TO_CART_TRACKING_URL
import com.jalladex.persistence.data.product.contract.VIEW_TRACKING_URL
import com.jalladex.persistence.data.product.model.Tracking

class CommonTrackingUrlImpl(private val trackingList: List<Tracking>) : TrackingUrlsContract {
    /**
     * Keyed by kind string. An empty list counts as a stored result, but a null value is treated
     * as missing.
     */
    private val cacheMap = mutableMapOf<String, List<String>?>()
    override fun getTrackingUrlForType(trackingType: TrackingUrlType): List<String>? {
        // All thirteen TrackingUrlType objects are listed, so the else branch that returns null is
        // reached only by a subclass that has no branch here.
        return when (trackingType) {
            TrackingUrlType.ThirdVideoQuartileTrackingUrl -> fromCache(
                THIRD_VIDEO_QUARTILE_TRACKING_URL
            )
            TrackingUrlType.FirstVideoQuartileUrl -> fromCache(FIRST_VIDEO_QUARTILE_TRACKING_URL)
            TrackingUrlType.ClickTrackingUrl -> fromCache(CLICK_TRACKING_URL)
            TrackingUrlType.ViewTrackingUrl -> fromCache(VIEW_TRACKING_URL)
            TrackingUrlType.LoadTrackingUrl -> fromCache(LOAD_TRACKING_URL)
            TrackingUrlType.WishlistTrackingUrl -> fromCache(ADD_TO_WISHLIST_TRACKING_URL)
            TrackingUrlType.UpdateTrackingUrl -> fromCache(UPDATE_TO_CART_TRACKING_URL)
            TrackingUrlType.AddToCartTrackingUrl -> fromCache(ADD_TO_CART_TRACKING_URL)
            TrackingUrlType.StartVideoTrackingUrl -> fromCache(START_VIDEO_TRACKING_URL)
            TrackingUrlType.MuteVideoTrackingUrl -> fromCache(MUTE_VIDEO_TRACKING_URL)
            TrackingUrlType.UnMuteVideoTrackingUrl -> fromCache(UN_MUTE_VIDEO_TRACKING_URL)
            TrackingUrlType.CompleteVideoTrackingUrl -> fromCache(COMPLETE_VIDEO_TRACKING_URL)
            TrackingUrlType.MidPointVideoTrackingUrl -> fromCache(MIDPOINT_VIDEO_TRACKING_URL)
            else -> null
        }

    }

    private fun fromCache(kind: String): List<String>? {
        // A null from getUrls, which comes from an exception, is not kept as a result. The next
        // call for that kind scans the list again, while an empty list stays cached.
        var list = cacheMap[kind]
        if (list == null) {
            list = getUrls(trackingList, kind)
            cacheMap[kind] = list
        }
        return list
    }

    /**
     * Returns every non-null href whose kind equals the given kind exactly, in list order. Example: entries
     * (clickTrackingUrl, a), (clickTrackingUrl, null), (viewTrackingUrl, b) give [a] for
     * clickTrackingUrl. No match gives an empty list; an exception gives null.
     */
    private fun getUrls(list: List<Tracking>, kind: String): List<String>? {
        var urls: MutableList<String>?
        try {
            val filterList = list.filter {
                it.kind == kind
            }
            urls = mutableListOf()
            filterList.forEach {
                with(it.href) {
                    if (this != null) {
                        // urls is a var captured by the lambda, so Kotlin cannot smart-cast it and
                        // needs the safe call even though it was just assigned.
                        urls?.add(this)
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception discards the partly built list instead of returning partial results.
            urls = null
        }
        return urls
    }
}
