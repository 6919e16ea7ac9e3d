/*
 * Retrofit endpoints for buying again: previewing a reorder and adding its items in bulk. Both
 * share the same request body and location query params and return a raw Response, so callers
 * check the HTTP status themselves.
 */
package app.network.orders

import com.teldatec.features.postorder.data.models.buyagain.BuyAgainPreviewRequest
import com.teldatec.features.postorder.data.models.buyagain.BuyAgainPreviewResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

 interface BuyAgainApi {

    /**
     * Only the preview takes previewLM, sent as the query param "lm".
     */
    @POST("orders/{storeId}/{lang}/buyagain/preview")
     suspend fun getBuyAgainPreview(
        @Path("storeId") storeId: String,
        @Path("lang") lang: String,
        @Query("lm") previewLM: Boolean,
        @Query("areaCode") areaCode: String,
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String,
        @Body request: BuyAgainPreviewRequest
    ): Response<BuyAgainPreviewResponse>

    @POST("orders/{storeId}/{lang}/buyagain/add-bulk")
     suspend fun addBulkToCart(
        @Path("storeId") storeId: String,
        @Path("lang") lang: String,
        @Query("areaCode") areaCode: String,
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String,
        @Body request: BuyAgainPreviewRequest
    ): Response<BuyAgainPreviewResponse>
}
