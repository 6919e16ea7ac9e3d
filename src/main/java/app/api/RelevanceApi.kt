/*
 * Retrofit POST calls for relevance placements of a store and language. One call carries a product
 * id in the path, and the other targets the keyword route with no product id. Both send an
 * RRPlacementRequestData body and decode a PlacementResponse wrapped in BaseResponse.
 */
package app.api

import com.jalladex.persistence.data.base.BaseResponse
import com.jalladex.persistence.data.personlization.RRPlacementRequestData
import recommendation.PlacementResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

interface RelevanceApi {

    /**
     * headersMap supplies any extra headers, and nbinfo is sent as the text of isNBRequired.
     */
    @POST("relevance/{storeId}/{langCode}/products/{prodId}")
    suspend fun postProductPlacement(
        @HeaderMap headersMap: MutableMap<String, String>,
        @Header("nbinfo") isNBRequired: Boolean,
        @Path("storeId") storeId: String,
        @Path("langCode") langCode: String,
        @Path("prodId") prodId: String,
        @Body requestData: RRPlacementRequestData,
    ): Response<BaseResponse<PlacementResponse>>


    @POST("relevance/{storeId}/{langCode}/keyword")
    suspend fun postKeywordPlacement(
        @HeaderMap headersMap: MutableMap<String, String>,
        @Header("nbinfo") isNBRequired: Boolean,
        @Path("storeId") storeId: String,
        @Path("langCode") langCode: String,
        @Body requestData: RRPlacementRequestData,
    ): Response<BaseResponse<PlacementResponse>>
}
