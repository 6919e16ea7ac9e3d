/*
 * Retrofit endpoint that fetches banners for a store and language, both placed in the path, as an
 * Observable.
 */
package app.banners

import banners.JfuBanners
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Path

interface BannerApi {

    @GET("jfy/{storeId}/{language}/banners")
    fun getBanners(
        @Path("storeId") storeId: String,
        @Path("language") language: String
    ): Observable<JfuBanners>
}
