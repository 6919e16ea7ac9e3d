/*
 * Declares suspend Retrofit calls for ad content: a sponsored carousel, ads and cart ads for a
 * caller-given path, and event tracking. Each takes query and header maps from the caller and
 * returns a Retrofit Response, so a non-2xx status is read from it rather than thrown.
 */
package network.api

import com.cysanex.base.model.data.adtech.CriteoBannerV2Response
import com.cysanex.base.model.data.adtech.CriteoFlagshipResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface CriteoCarouselApi {

    /**
     * Fetches the sponsored products carousel.
     */
    @GET("adtech/rmp/sponsored/carousel")
    suspend fun getSponsoredCarousel(
        @QueryMap queryParams: Map<String, String>,
        @HeaderMap headers: Map<String, String>,
    ): Response<CriteoFlagshipResponse>

    /**
     * Fetches ads for the given path.
     */
    @GET("adtech/rmp/ads/{path}")
    suspend fun getAds(
        @Path(value = "path", encoded = true) path: String,
        @QueryMap queryParams: Map<String, String>,
        @HeaderMap headers: Map<String, String>,
    ): Response<CriteoBannerV2Response>

    /**
     * Like getAds but under the cart route; the path is inserted unencoded, so slashes in it form
     * extra segments, and the same banner response type is parsed.
     */
    @GET("adtech/rmp/cart/{path}")
    suspend fun getCart(
        @Path(value = "path", encoded = true) path: String,
        @QueryMap queryParams: Map<String, String>,
        @HeaderMap headers: Map<String, String>,
    ): Response<CriteoBannerV2Response>

    /**
     * Tracks an ad event for the given path.
     */
    @POST("adtech/rmp/track-event/{path}")
    suspend fun trackFlagshipEvent(
        @Path(value = "path", encoded = true) path: String,
        @QueryMap queryParams: Map<String, String>,
        @Body body: Map<String, String>,
        @HeaderMap headers: Map<String, String>,
    ): Response<CriteoBannerV2Response>
}
