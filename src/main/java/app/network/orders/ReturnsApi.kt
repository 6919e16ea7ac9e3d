/*
 * Retrofit endpoints for returning items from an order: checking returnability, fetching reasons,
 * eligible flags, refund payment types and return methods, calculating the refund, uploading
 * images and creating the return. Each call is a suspend function returning a raw Response, so
 * callers read the status and body themselves. Most endpoints are POSTs under
 * orders/{storeId}/{lang}/returns with an app_id query parameter. The find lookup is instead a GET
 * keyed by order, consignment and product, and image upload is multipart.
 */
package app.network.orders

import com.teldatec.features.postorder.data.models.multiReturns.CheckReturnabilityResponse
import com.teldatec.features.postorder.data.models.returncreation.CalculateRefundRequest
import com.teldatec.features.postorder.data.models.returncreation.CalculateRefundResponse
import com.teldatec.features.postorder.data.models.returncreation.CreateReturnRequest
import com.teldatec.features.postorder.data.models.returncreation.CreateReturnResponse
import com.teldatec.features.postorder.data.models.returncreation.PaymentRefundModeRequest
import com.teldatec.features.postorder.data.models.returncreation.ResponseEligibleFlags
import com.teldatec.features.postorder.data.models.returncreation.ResponseUploadReturnImages
import com.teldatec.features.postorder.data.models.returncreation.ReturnMethodRequest
import com.teldatec.features.postorder.data.models.returncreation.ReturnMethodResponse
import com.teldatec.features.postorder.data.models.returncreation.ReturnPaymentRefundMethods
import com.teldatec.features.postorder.data.models.returncreation.ReturnReasonResponse
import com.teldatec.features.postorder.data.models.returncreation.ReturnableItems
import com.teldatec.features.postorder.data.models.returnorder.ItemReturnsResponse
import com.teldatec.features.postorder.data.models.returnorder.request.RequestBodyEligibleFlags
import com.teldatec.features.postorder.data.models.returnorder.request.ReturnReasonsRequest
import com.teldatec.features.postorder.data.models.returnorder.request.ReturnableItemsBody
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The two checkreturnability endpoints share the ReturnableItemsBody request but differ. The
 * single-item one takes app_id and returns ReturnableItems, while the multi-returns one takes
 * completeResponse instead and returns CheckReturnabilityResponse. findItemReturns names its
 * language path segment "language" rather than "lang" and sends checkReturnsExist as a query
 * value. uploadReturnImages sends each image as its own part plus a part named imageUploadRequest,
 * and takes no app_id.
 */
interface ReturnsApi {


    /**
     * Calculates the refund on the server from a CalculateRefundRequest. storeId and lang fill the
     * path segments, and appId goes out as the app_id query parameter. Because the return type is
     * Retrofit's Response, a non-2xx status does not throw, and the caller inspects isSuccessful
     * and the body or error body itself.
     */
    @POST("orders/{storeId}/{lang}/returns/calculaterefund")
    suspend fun calculateRefund(
        @Path("storeId") storeId: String,
        @Path("lang") lang: String,
        @Query("app_id") appId: String,
        @Body request: CalculateRefundRequest
    ): Response<CalculateRefundResponse>

    /**
     * Checks if items can be returned
     */
    @POST("orders/{storeId}/{lang}/returns/checkreturnability")
    suspend fun checkReturnability(
        @Path("storeId") storeId: String,
        @Path("lang") lang: String,
        @Query("app_id") appId: String,
        @Body request: ReturnableItemsBody
    ): Response<ReturnableItems>

    /**
     * Gets return reasons
     */
    @POST("orders/{storeId}/{lang}/returns/returnreasons")
    suspend fun getReturnReasons(
        @Path("storeId") storeId: String,
        @Path("lang") lang: String,
        @Query("app_id") appId: String,
        @Body request: ReturnReasonsRequest
    ): Response<ReturnReasonResponse>

    /**
     * Finds item returns
     */
    @GET("orders/{storeId}/{language}/returns/find")
    suspend fun findItemReturns(
        @Path("storeId") storeId: String,
        @Path("language") language: String,
        @Query("orderCode") orderCode: String,
        @Query("consignmentCode") consignmentCode: String,
        @Query("productId") productId: String,
        @Query("checkReturnsExist") checkReturnsExist: Boolean
    ): Response<ItemReturnsResponse>

    /**
     * Gets eligible flags for returns
     */
    @POST("orders/{storeId}/{lang}/returns/eligibleFlags")
    suspend fun getEligibleFlags(
        @Path("storeId") storeId: String,
        @Path("lang") lang: String,
        @Query("app_id") appId: String,
        @Body request: RequestBodyEligibleFlags
    ): Response<ResponseEligibleFlags>

    /**
     * Gets return payment methods
     */
    @POST("orders/{storeId}/{lang}/returns/returnpaymenttypes")
    suspend fun getReturnPaymentMethods(
        @Path("storeId") storeId: String,
        @Path("lang") lang: String,
        @Query("app_id") appId: String,
        @Body request: PaymentRefundModeRequest
    ): Response<ReturnPaymentRefundMethods>

    /**
     * Checks multi-item returnability
     */
    @POST("orders/{storeId}/{lang}/multi-returns/checkreturnability")
    suspend fun checkMultiReturnability(
        @Path("storeId") storeId: String,
        @Path("lang") lang: String,
        @Query("completeResponse") completeResponse: Boolean,
        @Body request: ReturnableItemsBody
    ): Response<CheckReturnabilityResponse>

    /**
     * Creates a return request
     */
    @POST("orders/{storeId}/{lang}/returns/createrma")
    suspend fun createReturn(
        @Path("storeId") storeId: String,
        @Path("lang") lang: String,
        @Query("app_id") appId: String,
        @Body request: CreateReturnRequest
    ): Response<CreateReturnResponse>

    /**
     * Uploads return images
     */
    @Multipart
    @POST("orders/{storeId}/{lang}/returns/upload-return-image")
    suspend fun uploadReturnImages(
        @Path("storeId") storeId: String,
        @Path("lang") lang: String,
        @Part images: List<MultipartBody.Part>,
        @Part("imageUploadRequest") requestBody: RequestBody
    ): Response<ResponseUploadReturnImages>

    /**
     * Gets return methods
     */
    @POST("orders/{storeId}/{lang}/returns/returnmethods")
    suspend fun getReturnMethods(
        @Path("storeId") storeId: String,
        @Path("lang") lang: String,
        @Query("app_id") appId: String,
        @Body request: ReturnMethodRequest
    ): Response<ReturnMethodResponse>
}
