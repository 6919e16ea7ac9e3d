/*
 * Declares one GET for a relevance report, returned as an RxJava Observable of the raw
 * ResponseBody. The request is not sent until subscription, and the caller must parse the body.
 * Both query maps and both named queries are merged into the URL.
 */
package app.api

import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface RelevanceReportingApi {
    @GET("relevance/{storeId}/{langCode}/reporting")
    fun fetchRelevanceReport(
        @Path("storeId") storeId: String,
        @Path("langCode") languageCode: String,
        @QueryMap queryApiParametersMap:HashMap<String, String>,
        @Query("placements") placementId: String,
        @Query("productId") productId: String,
        @QueryMap personalizationParams: Map<String, String>,
    ): Observable<ResponseBody>
}
