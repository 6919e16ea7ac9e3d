/*
 * Starts BackendServer once for the class on port 0 and publishes its URL in the backend.url
 * system property. It then checks that UrlDecodeInterceptor turns an encoded %2F into a real slash
 * before the request reaches the server.
 */
package app.network2

import backend.BackendServer
import f80.Endpoints
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test

class InterceptorsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    @Test
    fun encodedRequestIsDecodedAndReachesTheBackend() {
        val client = OkHttpClient.Builder().addInterceptor(UrlDecodeInterceptor()).build()
        val request = Request.Builder().url(Endpoints.V2_URL + "config%2Fcountry-language").build()

        client.newCall(request).execute().use { response ->
            assertEquals("/v2/config/country-language", response.request.url.encodedPath)
            assertEquals(200, response.code)
            assertTrue(response.body!!.string().contains("countries"))
        }
    }
}
