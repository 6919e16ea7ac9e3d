/*
 * Closed set of tracking events. CommonTrackingUrlImpl matches each singleton to one kind constant
 * from TrackingUrlsConstants, so a new subclass needs its own branch there, or its lookup falls to
 * else and returns null.
 */
package com.jalladex.persistence.data.product.contract

sealed class TrackingUrlType {
    object ClickTrackingUrl : TrackingUrlType()
    object LoadTrackingUrl : TrackingUrlType()
    object ViewTrackingUrl : TrackingUrlType()
    object WishlistTrackingUrl : TrackingUrlType()
    object UpdateTrackingUrl : TrackingUrlType()
    object AddToCartTrackingUrl : TrackingUrlType()
    object FirstVideoQuartileUrl : TrackingUrlType()
    object StartVideoTrackingUrl : TrackingUrlType()
    object MidPointVideoTrackingUrl : TrackingUrlType()
    object ThirdVideoQuartileTrackingUrl : TrackingUrlType()
    object CompleteVideoTrackingUrl : TrackingUrlType()
    object MuteVideoTrackingUrl : TrackingUrlType()
    object UnMuteVideoTrackingUrl : TrackingUrlType()
}
