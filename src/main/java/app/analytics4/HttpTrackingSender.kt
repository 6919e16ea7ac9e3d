/*
 * Sends each tracking URL as a GET request on the injected coroutine scope, one coroutine per URL,
 * so requests may run at the same time and finish in any order. Each coroutine checks the URL,
 * appends the shared query parameters, runs the call on the injected client and logs the response
 * message. Any exception inside a coroutine is logged and not rethrown, so one failed URL does not
 * stop the others, and callers learn nothing about results.
 */
package app.analytics4

import android.webkit.URLUtil
import okhttp3.OkHttpClient
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.logging.Logger2

public class HttpTrackingSender(
    private val bgScope: CoroutineScope,
    public val okHttpClient: OkHttpClient
) : TrackingUrlSender2 {
    private fun addQueryParams(
        httpUrl: HttpUrl,
        queryParams: Map<String, String>?
    ): HttpUrl {
        // A null or empty map returns the parsed URL unchanged.
        if (queryParams.isNullOrEmpty()) return httpUrl
        return httpUrl.newBuilder().apply {
            // addQueryParameter encodes and appends, so a key already in the URL gains a second
            // value rather than being replaced.
            queryParams.forEach { (key, value) -> addQueryParameter(key, value) }
        }.build()
    }

    private fun launchTrackingRequest(trackingUrl: String, queryParams: Map<String, String>?) {
        bgScope.launch {
            try {
                // A URL that fails this check is logged and skipped; one that passes but is not
                // http or https makes toHttpUrl throw, which the catch below logs.
                if (!URLUtil.isValidUrl(trackingUrl)) {
                    Logger2.info("Invalid tracking url : $trackingUrl")
                    return@launch
                }

                val rawUrl = trackingUrl.toHttpUrl()
                val finalUrl = addQueryParams(rawUrl, queryParams)

                val requestBuilder = Request.Builder().url(finalUrl)
                val request = requestBuilder.build()
                val call = okHttpClient.newCall(request)

                // use closes the response after the message is logged, which releases the
                // connection.
                call.execute().use { response ->
                    Logger2.debug(response.message)
                }
            } catch (e: Exception) {
                Logger2.error("Error occurred wile calling tracking url $e")
            }
        }
    }

    private fun sendTrackingUrl(trackingUrl: String?, queryParams: Map<String, String>?) {
        if (trackingUrl == null) return
        launchTrackingRequest(trackingUrl, queryParams)
    }

    public override fun sendTrackingUrls(
        urls: List<String>,
        queryParams: Map<String, String>?
    ) {
        urls.forEach { trackingUrl ->
            sendTrackingUrl(
                trackingUrl = trackingUrl,
                queryParams = queryParams
            )
        }
    }
}
