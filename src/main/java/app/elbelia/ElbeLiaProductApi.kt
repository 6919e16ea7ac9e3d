/*
 * Retrofit service for a store's product list and its add-on data. Both calls suspend and return
 * the raw Response.
 */
package app.elbelia

import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.FtgAddOnResponse
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.GarriRixApiResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Query

interface ElbeLiaProductApi {

    /**
     * By default this asks for the first page of ten products, but the defaults apply only to
     * Kotlin callers.
     */
    @GET("mftg/products")
    suspend fun getProducts(
        @HeaderMap headersMap: @JvmSuppressWildcards Map<String, String>,
        @Query("storeKey") storeKey: String,
        @Query("fetch") fetch: Int = 10,
        @Query("offset") offset: Int = 0,

        ): Response<GarriRixApiResponse>

    @GET("mftg/getproductaddon")
    suspend fun getProductAddOn(
        @Header("storeKey") storeKey: String,
    ): Response<FtgAddOnResponse>
}
