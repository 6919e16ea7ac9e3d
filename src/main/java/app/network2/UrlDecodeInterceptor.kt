/*
 * Percent-decodes each outgoing request URL before sending it, and sends the untouched request if
 * decoding throws.
 */
package app.network2

import java.net.URLDecoder
import okhttp3.Interceptor
import okhttp3.Response

class UrlDecodeInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val oldUrl = chain.request()
        val request = try {
            // %26, %2B and %3F first become %2526, %252B and %253F, so decoding yields %26, %2B
            // and %3F again rather than &, + and ?.
            oldUrl.newBuilder()
                .url(
                    URLDecoder.decode(
                        oldUrl.url.toString().replace(Regex("%(2[6Bb]|3[Ff])"), "%25$1"),
                        "UTF-8"
                    )
                )
                .build()
        } catch (e: Exception) {
            // Keep the original request when the URL can't be decoded
            oldUrl
        }
        return chain.proceed(request)
    }
}
