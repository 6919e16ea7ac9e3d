/*
 * Declares the return-creation calls: uploading images, creating a return, and fetching reasons,
 * return methods, eligibility flags, refund payment modes, refund amounts, returnable items,
 * per-order item returns and a returnability check. Each one suspends and returns the raw Retrofit
 * Response. Most take a prepared request object; getItemReturns alone takes store, language and
 * order ID as plain values.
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

interface ReturnCreationDataSource {

    /**
     * The return code is typed as a RequestBody rather than a String, so callers must wrap it
     * before calling, and the images go as prebuilt multipart parts.
     */
    suspend fun uploadReturnImages(
        images: MutableList<MultipartBody.Part>,
        returnCode: RequestBody
    ): Response<ResponseUploadReturnImages>

    suspend fun createReturn(createReturnRequest: CreateReturnRequest): Response<CreateReturnResponse>

    suspend fun getReturnReasons(returnableItemsRequest: ReturnReasonsRequest): Response<ReturnReasonResponse>

    suspend fun getReturnMethods(requestBody: ReturnMethodRequest): Response<ReturnMethodResponse>

    suspend fun getEligibleFlags(requestBodyEligibleFlags: RequestBodyEligibleFlags): Response<ResponseEligibleFlags>

    suspend fun getPaymentRefundMethods(paymentRefundModeRequest: PaymentRefundModeRequest): Response<ReturnPaymentRefundMethods>

    suspend fun calculateRefund(calculateRefundRequest: CalculateRefundRequest): Response<CalculateRefundResponse>

    suspend fun getReturnableItems(returnableItemsRequest: ReturnableItemsBody): Response<ReturnableItems>

    /**
     * All four inputs are non-null, so callers must resolve store, language and order ID before
     * calling.
     */
    suspend fun getItemReturns(
        storeId: String,
        language: String,
        orderId: String,
        isSfp: Boolean
    ): Response<ItemReturnsResponse>

    /**
     * Takes the same ReturnableItemsBody as getReturnableItems plus a Boolean flag, so one body
     * type serves both calls.
     */
    suspend fun checkReturnability(
        returnableItemsRequest: ReturnableItemsBody,
        flag: Boolean
    ): Response<CheckReturnabilityResponse>
}
