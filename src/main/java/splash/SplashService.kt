/*
 * Retrofit definition of the splash screen endpoint, with the store in the path and the etag
 * values sent as headers.
 */
package splash

import com.jalladex.persistence.data.splash.SplashScreenModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface SplashService {

    /**
     * Retrofit leaves out a header whose value is null, so with no saved etag the request goes
     * without those headers.
     */
    @GET("frame/stores/{storeId}/splash-screens")
    suspend fun fetchSplashScreen(
        @Path("storeId") storeId: String,
        @Header("If-None-Match") ifNoneMatch: String?,
        @Header("etag") lastEtag: String?
    ): Response<SplashScreenModel>
}
