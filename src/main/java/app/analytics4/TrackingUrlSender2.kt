/*
 * Sends tracking URLs, each with the same optional query parameters.
 */
package app.analytics4

public interface TrackingUrlSender2 {
    public fun sendTrackingUrls(
        urls: List<String>,
        queryParams: Map<String, String>? = null
    )
}
