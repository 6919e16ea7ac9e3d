/*
 * Implements ReturnCreationRemoteDataManager by forwarding each call to ReturnsApi, adding the
 * store id and current language read from BaseSharedPreferences in front of the caller's request.
 * Those values are read again on every call rather than held in fields, so a store or language
 * change applies to the next request. Each method returns the Retrofit Response as is; nothing
 * here checks the status or catches exceptions, so error handling rests with the caller.
 */
package app.postorder.remote

import app.network.orders.ReturnsApi
import com.cysanex.base.utils.BaseSharedPreferences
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

/***
 * It is responsible to implement the methods that need to perform a operation that output a certain data,
 * given a[ReturnCreationRemoteDataManager] instance
 * @param baseSharedPreferences the provider reference , needed for getting user shared prefs data
 * @param services the provider reference , needed for getting service method results
 */
class ReturnCreationRepository @Inject constructor(
    private val baseSharedPreferences: BaseSharedPreferences,
    private val services: ReturnsApi
) : ReturnCreationRemoteDataManager {


    /**
     * The image parts and the folder path are sent with the store id and language; unlike the
     * other calls here, no channel is added.
     */
    override suspend fun uploadReturnImages(
        files: MutableList<MultipartBody.Part>,
        folderPath: RequestBody
    ): Response<ResponseUploadReturnImages> {
        // The four values go in positionally, so they must match the order of the ReturnsApi
        // parameters: store id, language, image parts, folder path.
        return services.uploadReturnImages(
            baseSharedPreferences.tryToGetStoreID(), baseSharedPreferences.getCurrentLanguage(), files, folderPath
        )
    }

    override suspend fun createReturn(returnOrder: CreateReturnRequest): Response<CreateReturnResponse> {
        // The fixed literal "Android" is sent as appId in seven of the ten calls here;
        // uploadReturnImages, getItemReturns and checkReturnability send none.
        return services.createReturn(
            storeId = baseSharedPreferences.tryToGetStoreID(),
            lang = baseSharedPreferences.getCurrentLanguage(),
            appId = "Android",
            request = returnOrder
        )
    }

    override suspend fun getReturnReasons(bodyToRequest: ReturnReasonsRequest): Response<ReturnReasonResponse> {
        // The request body follows named arguments without a name of its own; Kotlin allows that
        // only while it sits in its own position, so it must remain the fourth parameter of
        // ReturnsApi.getReturnReasons.
        return services.getReturnReasons(
            storeId = baseSharedPreferences.tryToGetStoreID(),
            lang = baseSharedPreferences.getCurrentLanguage(),
            appId = "Android",

            bodyToRequest
        )
    }

    override suspend fun getReturnMethods(bodyToRequest: ReturnMethodRequest): Response<ReturnMethodResponse> {
        // All four arguments are named, so their order here need not follow the ReturnsApi
        // signature.
        return services.getReturnMethods(
            storeId = baseSharedPreferences.tryToGetStoreID(),
            lang = baseSharedPreferences.getCurrentLanguage(),
            appId = "Android",
            request = bodyToRequest
        )
    }

    override suspend fun getEligibleFlags(requestEleigibleFlags: RequestBodyEligibleFlags): Response<ResponseEligibleFlags> {
        // As in getReturnReasons, the flags body is passed unnamed after named arguments and so
        // depends on being the fourth parameter.
        return services.getEligibleFlags(
            storeId = baseSharedPreferences.tryToGetStoreID(),
            lang = baseSharedPreferences.getCurrentLanguage(),
            appId = "Android",
            requestEleigibleFlags
        )
    }

    override suspend fun getPaymentRefundMethods(paymentRefundModeRequest: PaymentRefundModeRequest): Response<ReturnPaymentRefundMethods> {
        // Names differ across layers: this override calls getReturnPaymentMethods. Store id and
        // language are positional and must stay first and second, while appId and request are
        // named.
        return services.getReturnPaymentMethods(
            baseSharedPreferences.tryToGetStoreID(),
            baseSharedPreferences.getCurrentLanguage(),
            appId = "Android",
            request = paymentRefundModeRequest
        )
    }

    override suspend fun calculateRefund(calculateRefundRequest: CalculateRefundRequest): Response<CalculateRefundResponse> {
        // The request is only forwarded; the refund amount comes entirely from the server
        // response.
        return services.calculateRefund(
            storeId = baseSharedPreferences.tryToGetStoreID(),
            lang = baseSharedPreferences.getCurrentLanguage(),
            appId = "Android",
            request = calculateRefundRequest
        )
    }

    override suspend fun getReturnableItems(returnableItemsBody: ReturnableItemsBody): Response<ReturnableItems> {
        // getReturnableItems goes to the API's checkReturnability endpoint, while this class's own
        // checkReturnability below goes to checkMultiReturnability; both take a
        // ReturnableItemsBody.
        return services.checkReturnability(
            storeId = baseSharedPreferences.tryToGetStoreID(),
            lang = baseSharedPreferences.getCurrentLanguage(),
            appId = "Android",
            request = returnableItemsBody
        )
    }

    /**
     * All arguments are positional and no channel is sent, so their order must follow
     * findItemReturns exactly (order code before consignment code).
     */
    override suspend fun getItemReturns(
        consignmentCode: String,
        orderCode: String,
        productId: String,
        checkReturns: Boolean
    ): Response<ItemReturnsResponse> {
        return services.findItemReturns(
            baseSharedPreferences.tryToGetStoreID(),
            baseSharedPreferences.getCurrentLanguage(),
            orderCode,
            consignmentCode,
            productId,
            checkReturns
        )
    }

    override suspend fun checkReturnability(
        requestBody: ReturnableItemsBody,
        isMultiReturn: Boolean
    ): Response<CheckReturnabilityResponse> {
        // isMultiReturn is forwarded as completeResponse, and no appId is sent; unlike
        // getReturnableItems, the result is parsed as CheckReturnabilityResponse.
        return services.checkMultiReturnability(
            storeId = baseSharedPreferences.tryToGetStoreID(),
            lang = baseSharedPreferences.getCurrentLanguage(),
            completeResponse = isMultiReturn,
            request = requestBody
        )
    }
}
