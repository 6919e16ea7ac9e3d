/*
 * Declares the remote layer that the return-creation data source forwards to, with one method per
 * return operation and matching parameter types and order, so the data source can pass arguments
 * straight through. Every call suspends and returns the raw Retrofit Response, leaving success
 * checks and body parsing to callers further up.
 */
package app.postorder.remote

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

interface ReturnCreationRemoteDataManager {

    /**
     * The return code is typed as a RequestBody, so callers must wrap the string before calling.
     */
    suspend fun uploadReturnImages(
        images: MutableList<MultipartBody.Part>,
        returnCode: RequestBody
    ): Response<ResponseUploadReturnImages>

    suspend fun createReturn(createReturnRequest: CreateReturnRequest): Response<CreateReturnResponse>

    suspend fun getReturnReasons(returnableItemsRequest: ReturnReasonsRequest): Response<ReturnReasonResponse>

    /**
     * Parameter names here differ from the data source interface, for example
     * returnableItemsRequest against requestBody; only the types and their order must line up for
     * the pass-through.
     */
    suspend fun getReturnMethods(returnableItemsRequest: ReturnMethodRequest): Response<ReturnMethodResponse>

    suspend fun getEligibleFlags(returnableItemsRequest: RequestBodyEligibleFlags): Response<ResponseEligibleFlags>

    /**
     * Takes the same PaymentRefundModeRequest the data source receives, under the shorter name
     * request.
     */
    suspend fun getPaymentRefundMethods(request: PaymentRefundModeRequest): Response<ReturnPaymentRefundMethods>

    suspend fun calculateRefund(calculateRefundRequest: CalculateRefundRequest): Response<CalculateRefundResponse>

    suspend fun getReturnableItems(returnableItemsRequest: ReturnableItemsBody): Response<ReturnableItems>

    /**
     * The only call taking store, language and order ID as arguments rather than inside a request
     * object.
     */
    suspend fun getItemReturns(
        storeId: String,
        language: String,
        orderId: String,
        isSfp: Boolean
    ): Response<ItemReturnsResponse>

    /**
     * Takes the same ReturnableItemsBody as getReturnableItems plus a Boolean flag.
     */
    suspend fun checkReturnability(
        returnableItemsRequest: ReturnableItemsBody,
        flag: Boolean
    ): Response<CheckReturnabilityResponse>
}
