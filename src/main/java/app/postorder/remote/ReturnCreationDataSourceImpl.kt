/*
 * Implements the return-creation data source as a thin pass-through: each method forwards its
 * arguments in the same order to the injected ReturnCreationRemoteDataManager and returns its
 * Response unchanged, adding no context, mapping or error handling. Changes to request building or
 * endpoint choice therefore belong in the remote data manager, and both interfaces must stay in
 * step whenever a call is added or its signature changes.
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
import javax.inject.Inject
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response

class ReturnCreationDataSourceImpl @Inject constructor(
    private val remoteDataManager: ReturnCreationRemoteDataManager
) : ReturnCreationDataSource {

    override suspend fun uploadReturnImages(
        images: MutableList<MultipartBody.Part>,
        returnCode: RequestBody
    ): Response<ResponseUploadReturnImages> {
        return remoteDataManager.uploadReturnImages(images, returnCode)
    }

    /**
     * A failed create reaches the caller exactly as the manager reports it, either as a
     * non-successful Response or as a thrown exception.
     */
    override suspend fun createReturn(createReturnRequest: CreateReturnRequest): Response<CreateReturnResponse> {
        return remoteDataManager.createReturn(createReturnRequest)
    }

    override suspend fun getReturnReasons(returnableItemsRequest: ReturnReasonsRequest): Response<ReturnReasonResponse> {
        return remoteDataManager.getReturnReasons(returnableItemsRequest)
    }

    override suspend fun getReturnMethods(requestBody: ReturnMethodRequest): Response<ReturnMethodResponse> {
        return remoteDataManager.getReturnMethods(requestBody)
    }

    /**
     * The parameter is named requestBody here but requestBodyEligibleFlags in the interface;
     * callers using named arguments must use the name from the type they call through.
     */
    override suspend fun getEligibleFlags(requestBody: RequestBodyEligibleFlags): Response<ResponseEligibleFlags> {
        return remoteDataManager.getEligibleFlags(requestBody)
    }

    override suspend fun getPaymentRefundMethods(paymentRefundModeRequest: PaymentRefundModeRequest): Response<ReturnPaymentRefundMethods> {
        return remoteDataManager.getPaymentRefundMethods(paymentRefundModeRequest)
    }

    override suspend fun calculateRefund(calculateRefundRequest: CalculateRefundRequest): Response<CalculateRefundResponse> {
        return remoteDataManager.calculateRefund(calculateRefundRequest)
    }

    /**
     * getReturnableItems and checkReturnability both forward a ReturnableItemsBody; only
     * checkReturnability adds the flag.
     */
    override suspend fun getReturnableItems(returnableItemsRequest: ReturnableItemsBody): Response<ReturnableItems> {
        return remoteDataManager.getReturnableItems(returnableItemsRequest)
    }

    /**
     * Store, language and order ID come from the caller rather than from preferences and are
     * passed on in the declared order, so swapping two String arguments would compile but send
     * wrong values.
     */
    override suspend fun getItemReturns(
        storeId: String,
        language: String,
        orderId: String,
        isSfp: Boolean
    ): Response<ItemReturnsResponse> {
        return remoteDataManager.getItemReturns(storeId, language, orderId, isSfp)
    }

    /**
     * The flag is forwarded unchanged; this class gives it no meaning of its own.
     */
    override suspend fun checkReturnability(
        returnableItemsRequest: ReturnableItemsBody,
        flag: Boolean
    ): Response<CheckReturnabilityResponse> {
        return remoteDataManager.checkReturnability(returnableItemsRequest, flag)
    }
}
