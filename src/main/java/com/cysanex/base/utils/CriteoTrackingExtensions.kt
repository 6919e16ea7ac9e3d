/*
 * Extension functions that fire the ad tracking calls for one Criteo object. Each one asks
 * trackingUrlObj for the URLs of one TrackingUrlType and passes them to
 * LazyTrackingSender.sendTrackingUrls. When trackingUrlObj is null, or it returns no URLs for that
 * type, nothing is sent. Only view tracking keeps state: it uses the object's
 * isViewTrackingTriggered flag, so repeated calls on the same Criteo send at most once.
 */
@file:JvmName("CriteoTrackingExtensions")

package com.cysanex.base.utils

import com.jalladex.persistence.data.criteo.Criteo

/**
 * Unlike view tracking, clicks and the video events have no guard, so every call sends the URLs
 * again.
 */
fun Criteo.fireClickTracking() {
    this.trackingUrlObj?.getTrackingUrlForType(com.jalladex.persistence.data.product.contract.TrackingUrlType.ClickTrackingUrl)
        ?.let { url ->
            app.analytics4.LazyTrackingSender.sendTrackingUrls(url)
        }
}


fun Criteo.fireCompleteVideoTracking() {
    this.trackingUrlObj?.getTrackingUrlForType(com.jalladex.persistence.data.product.contract.TrackingUrlType.CompleteVideoTrackingUrl)
        ?.let { url ->
            app.analytics4.LazyTrackingSender.sendTrackingUrls(url)
        }
}

fun Criteo.fireFirstVideoQuartileTracking() {
    this.trackingUrlObj?.getTrackingUrlForType(com.jalladex.persistence.data.product.contract.TrackingUrlType.FirstVideoQuartileUrl)
        ?.let { url ->
            app.analytics4.LazyTrackingSender.sendTrackingUrls(url)
        }
}

fun Criteo.fireLoadTracking() {
    this.trackingUrlObj?.getTrackingUrlForType(com.jalladex.persistence.data.product.contract.TrackingUrlType.LoadTrackingUrl)
        ?.let { url ->
            app.analytics4.LazyTrackingSender.sendTrackingUrls(url)
        }
}

fun Criteo.fireMidPointVideoTracking() {
    this.trackingUrlObj?.getTrackingUrlForType(com.jalladex.persistence.data.product.contract.TrackingUrlType.MidPointVideoTrackingUrl)
        ?.let { url ->
            app.analytics4.LazyTrackingSender.sendTrackingUrls(url)
        }
}

fun Criteo.fireMuteVideoTracking() {
    this.trackingUrlObj?.getTrackingUrlForType(com.jalladex.persistence.data.product.contract.TrackingUrlType.MuteVideoTrackingUrl)
        ?.let { url ->
            app.analytics4.LazyTrackingSender.sendTrackingUrls(url)
        }
}

fun Criteo.fireStartVideoTracking() {
    this.trackingUrlObj?.getTrackingUrlForType(com.jalladex.persistence.data.product.contract.TrackingUrlType.StartVideoTrackingUrl)
        ?.let { url ->
            app.analytics4.LazyTrackingSender.sendTrackingUrls(url)
        }
}

fun Criteo.fireThirdVideoQuartileTracking() {
    this.trackingUrlObj?.getTrackingUrlForType(com.jalladex.persistence.data.product.contract.TrackingUrlType.ThirdVideoQuartileTrackingUrl)
        ?.let { url ->
            app.analytics4.LazyTrackingSender.sendTrackingUrls(url)
        }
}

fun Criteo.fireUnMuteVideoTracking() {
    this.trackingUrlObj?.getTrackingUrlForType(com.jalladex.persistence.data.product.contract.TrackingUrlType.UnMuteVideoTrackingUrl)
        ?.let { url ->
            app.analytics4.LazyTrackingSender.sendTrackingUrls(url)
        }
}

fun Criteo.fireViewTracking() {
    // The flag is set before the lookup, so the object counts as tracked even when it has no view
    // URL and nothing was sent. A later call will not retry.
    if (!isViewTrackingTriggered) {
        isViewTrackingTriggered = true
        this.trackingUrlObj?.getTrackingUrlForType(com.jalladex.persistence.data.product.contract.TrackingUrlType.ViewTrackingUrl)
            ?.let { url ->
                app.analytics4.LazyTrackingSender.sendTrackingUrls(url)
            }
    }
}
