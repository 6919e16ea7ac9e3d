/*
 * Declares Retrofit calls for sponsored banners, returned as RxJava Observables: one parsed into a
 * typed response, one left as a raw body.
 */
package network.api

import com.jalladex.persistence.data.cms.basecms.CitrusBannerXResponse
import io.reactivex.rxjava3.core.Observable
import java.util.HashMap
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface CitrusBannerApi {
    /**
     * The location map goes out as query parameters, not HTTP headers.
     */
    @GET("sponsored-banner/{storeId}/bannerx?")
    fun getCitrusBanners(
        @Path("storeId") storeId: String,
        @Query("categoryId") categoryId: String,
        @Query("lang") lang: String,
        @QueryMap locationParams: HashMap<String, String>
    ):Observable<CitrusBannerXResponse>

    /**
     * The url argument gives the full request address, or one resolved against the base URL, with
     * no fixed path.
     */
    @GET
    fun fetchBannerByUrl(
        @Url url: String
    ): Observable<ResponseBody>


}
