/*
 * Posts a JSON object to one URL with an x-api-key header and returns the OkHttp result as a
 * Retrofit Response.
 */
package unnamed

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import retrofit2.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Client of the event sink: posts analytics events as JSON to the sink's URL.
 */
object ApiClient {
    /**
     * One OkHttp client, made on first use and shared by every EventService.
     */
    private val client by lazy { OkHttpClient() }

    fun createService(url: String): EventService = EventService(url)

    class EventService(private val url: String) {
        suspend fun postEvent(params: JSONObject, apiKey: String): Response<ResponseBody> = withContext(Dispatchers.IO) {
            val request = Request.Builder()
                .url(url)
                .header("x-api-key", apiKey)
                .post(params.toString().toRequestBody("application/json".toMediaType()))
                .build()
            // A blocking call, so it runs on the IO dispatcher; a network failure throws out of
            // postEvent.
            val response = client.newCall(request).execute()
            val body = response.body ?: "".toResponseBody()
            // A non-2xx status is returned, not thrown, so callers check isSuccessful; a missing
            // body arrives as an empty one.
            if (response.isSuccessful) Response.success(body, response) else Response.error(body, response)
        }
    }
}
