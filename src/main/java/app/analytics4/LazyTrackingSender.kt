package app.analytics4

import app.di5.ProvidersModule

/**
 * A lazy delegate for [TrackingUrlSender2] that defers initialization
 * until the first call to [sendTrackingUrls].
 *
 */
public object LazyTrackingSender : TrackingUrlSender2 {
    /**
     * Made by ProvidersModule on the first send; lazy's default mode initializes it once across
     * threads.
     */
    private val delegate: TrackingUrlSender2 by lazy {
            ProvidersModule().provideTrackingUrlSender()
    }

    /**
     * Forwards the {@code urls} to the lazily initialized sender.
     *
     * The delegate is created on first access, so this method
     * also triggers the one-time initialization if not already done.
     *
     * @param urls The list of tracking URLs to send.
     * @param queryParams An optional map of query parameters to append to each URL.
     */
    public override fun sendTrackingUrls(
        urls: List<String>,
        queryParams: Map<String, String>?
    ) {
        delegate.sendTrackingUrls(urls, queryParams)
    }
}
