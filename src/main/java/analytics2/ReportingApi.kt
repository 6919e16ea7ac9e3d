/*
 * Declares the Retrofit GET call that reports one event, with the event type as the path segment
 * and the other values as query parameters.
 */
package analytics2

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ReportingApi {
    /**
     * Null parameters are left out of the query string, and because the whole Response is
     * returned, non-2xx replies come back as values instead of exceptions.
     */
    @GET("search/reporting/{eventType}")
    suspend fun reportEvent(@Path("eventType") eventType: String,
                    @Query(value = "pageType") pageType: String,
                    @Query(value = "products") products: String,
                    @Query(value = "searchQueryID") searchQueryId: String?,
                    @Query("productPositions") productPositions: String?,
                    @Query("sortBy") sortBy: String?,
                    @Query("lang") lang: String
    ): Response<ResponseBody>
}
