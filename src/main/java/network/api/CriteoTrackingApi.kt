/*
 * Declares suspend Retrofit calls for ad banners, event tracking and a game code for an order,
 * each returning a Retrofit Response. The path arguments are inserted unencoded, so they may carry
 * several segments.
 */
package network.api

import com.jalladex.persistence.data.criteo.CriteoResponse
import com.cysanex.base.model.data.adtech.CriteoBannerV2Response
import com.cysanex.base.model.data.gamificationmodels.GamificationOrderRequest
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface CriteoTrackingApi {
    /**
     * Entries of headers and headersV2 are both added to the request; neither map replaces the
     * other.
     */
    @GET("adtech/rmp/banners/{path}")
    suspend fun getBanners(
        @Path(value = "path", encoded = true) path: String,
        @QueryMap queryMap: Map<String, String>,
        @HeaderMap headers: Map<String, String>,
        @HeaderMap headersV2: Map<String, String>
    ): Response<CriteoResponse>


    @POST("adtech/rmp/track-event/{path}")
    suspend fun trackEvent(
        @Path(value = "path", encoded = true) path: String,
        @Body body: Map<String, String>,
        @HeaderMap headers: Map<String, String>,
        @HeaderMap headersV2: Map<String, String>
    ): Response<CriteoResponse>

    /**
     * Posts to the same route as trackEvent with a single header map, returning the body unparsed
     * for callers that do not need CriteoResponse.
     */
    @POST("adtech/rmp/track-event/{path}")
    suspend fun trackEventRaw(
        @Path(value = "path", encoded = true) path: String,
        @Body body: Map<String, String>,
        @HeaderMap headers: Map<String, String>,
    ): Response<ResponseBody>

    @POST("adtech/rmp/order/get-game-code")
    suspend fun getGameCode(
        @Body body: GamificationOrderRequest,
        @HeaderMap headers: Map<String, String>,
    ): Response<CriteoBannerV2Response>
}
