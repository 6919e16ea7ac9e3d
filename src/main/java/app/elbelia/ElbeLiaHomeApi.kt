/*
 * Retrofit service for home-screen data: the homepage, the user's active orders, and the
 * discover-page content for a store. All three calls suspend and return the raw Response, and the
 * last two wrap their payload in BaseResponse.
 */
package app.elbelia

import app.store.StoreInfo
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.FtgHomeApiResponse
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.GetActiveOrdersResponse
import com.jalladex.persistence.data.base.BaseResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap

interface ElbeLiaHomeApi {

    @GET("mftg/homepage")
    suspend fun getHomePage(
        @Header("storekey") storekey: String,
        @Header("username") username: String?,
        @Header("mafermenu") mafermenu: Boolean,
        @Header("loyaltyCard") loyaltyCard: String
    ): Response<FtgHomeApiResponse>

    @GET("mftg/getactiveorder")
    suspend fun getActiveOrders(@HeaderMap headersMap: @JvmSuppressWildcards Map<String, String>): Response<BaseResponse<GetActiveOrdersResponse>>

    @GET("mftg/discoverpagecontent")
    suspend fun getDiscoverPageContent(@Header("storekey") storekey: String): Response<BaseResponse<StoreInfo>>

}
