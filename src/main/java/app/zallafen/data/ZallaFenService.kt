/*
 * Retrofit endpoint for bin promotion banners, with store id and language filling the path
 * segments. The return type is the whole Response, so non-2xx statuses come back rather than being
 * thrown.
 */
package app.zallafen.data

import com.teldatec.models.zallafen.ZallaFenResponseModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface ZallaFenService {
    @GET("frame/stores/{storeId}/{language}/bin-promotion-banners")
    suspend fun fetchBinBanners(
        @Path("storeId") storeId: String,
        @Path("language") language: String
    ): Response<ZallaFenResponseModel>
}
