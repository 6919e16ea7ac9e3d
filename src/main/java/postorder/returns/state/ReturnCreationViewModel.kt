/*
 * Drives the return-creation flow. Each fetch method checks connectivity, posts a loading state,
 * calls ReturnCreationDataSource through launchNetworkJob, and maps the Resource it gets back into
 * a success or an error on that method's own LiveData stream. When offline, those methods post
 * true on getInternetError instead. Two results share selection state: fetchReturnableItems sets
 * selectedReturnable when one product is requested, and fetchItemReturns sets checkReturnsExist.
 * Both then call notifyWindowClosed, which needs both pieces of state, so clearSelection belongs
 * before a new item is checked. Images are scaled and JPEG-compressed before they are validated or
 * uploaded.
 */
package postorder.returns.state

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.country.CountryConfigManager
import app.postorder.remote.ReturnCreationDataSource
import com.jalladex.carrefouruae.landeria.progressbar.ShipmentStatus2
import com.cysanex.base.model.data.Resource
import com.cysanex.base.model.data.Status
import com.cysanex.base.utils.ImageLoader
import com.cysanex.base.viewmodel.ApplicationViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import com.cysanex.base.viewmodel.UiResult
import com.google.gson.Gson
import com.teldatec.features.postorder.R
import com.teldatec.features.postorder.data.models.multiReturns.CheckReturnabilityResponse
import com.teldatec.features.postorder.data.models.orderhistory.Consignment
import com.teldatec.features.postorder.data.models.orderhistory.Order
import com.teldatec.features.postorder.data.models.returncreation.CalculateRefundRequest
import com.teldatec.features.postorder.data.models.returncreation.CalculateRefundResponse
import com.teldatec.features.postorder.data.models.returncreation.CreateReturnRequest
import com.teldatec.features.postorder.data.models.returncreation.CreateReturnResponse
import com.teldatec.features.postorder.data.models.returncreation.ImageUploadRequest
import com.teldatec.features.postorder.data.models.returncreation.PaymentRefundModeRequest
import com.teldatec.features.postorder.data.models.returncreation.ResponseEligibleFlags
import com.teldatec.features.postorder.data.models.returncreation.ResponseUploadReturnImages
import com.teldatec.features.postorder.data.models.returncreation.ReturnMethodRequest
import com.teldatec.features.postorder.data.models.returncreation.ReturnMethodResponse
import com.teldatec.features.postorder.data.models.returncreation.ReturnPaymentRefundMethods
import com.teldatec.features.postorder.data.models.returncreation.ReturnReason
import com.teldatec.features.postorder.data.models.returncreation.Returnable
import com.teldatec.features.postorder.data.models.returnorder.ItemReturnsResponse
import com.teldatec.features.postorder.data.models.returnorder.request.RequestBodyEligibleFlags
import com.teldatec.features.postorder.data.models.returnorder.request.RequestEligibleFlagsProduct
import com.teldatec.features.postorder.data.models.returnorder.request.ReturnReasonsRequest
import com.teldatec.features.postorder.data.models.returnorder.request.ReturnableItemsBody
import network.NetworkUtils
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.logging.Logger2
import retrofit2.Response
import java.io.File
import javax.inject.Inject

/**
 * Injected with the application, used for connectivity checks, image compression and resources,
 * and with the data source that makes every remote call in this class.
 */
class ReturnCreationViewModel @Inject constructor(
    application: Application,
    private val returnCreationDataManager: ReturnCreationDataSource
) : ApplicationViewModel(application) {

    /**
     * Multipart field names and media types for uploadReturnImages: each compressed image goes
     * under filesPart as JPEG, and the request metadata goes under imageRequestPart, with its
     * separate body sent as plain text.
     */
    private val filesPart = "files"
    private val imageRequestPart = "imageUploadRequest"
    private val imageMimeType = "image/jpeg"
    private val textMimeType = "text/plain"
    /**
     * Set only by fetchReturnableItems when exactly one product code is requested, cleared by
     * clearSelection and read by notifyWindowClosed.
     */
    private var selectedReturnable: Returnable? = null

    /**
     * Each private stream below is written only inside this class and is exposed read-only through
     * the LiveData declared beside it.
     */
    private val _returnablesValue: SingleLiveEvent2<UiResult<List<Returnable>>> = SingleLiveEvent2()
    val returnables: LiveData<UiResult<List<Returnable>>> = _returnablesValue

    private val _returnMethodValue: SingleLiveEvent2<UiResult<ReturnMethodResponse>> =
        SingleLiveEvent2()
    val returnMethod: LiveData<UiResult<ReturnMethodResponse>> = _returnMethodValue

    private val _returnReasonsValue: SingleLiveEvent2<UiResult<ArrayList<ReturnReason>>> =
        SingleLiveEvent2()
    val returnReasons: LiveData<UiResult<ArrayList<ReturnReason>>> = _returnReasonsValue

    private val _paymentRefundMethodsValue: SingleLiveEvent2<UiResult<ReturnPaymentRefundMethods>> =
        SingleLiveEvent2()
    val paymentRefundMethods: LiveData<UiResult<ReturnPaymentRefundMethods>> =
        _paymentRefundMethodsValue

    private val _calculateRefundValue: SingleLiveEvent2<UiResult<CalculateRefundResponse>> =
        SingleLiveEvent2()
    val refundCalculation: LiveData<UiResult<CalculateRefundResponse>> = _calculateRefundValue

    private val _createReturnValue: SingleLiveEvent2<UiResult<CreateReturnResponse>> =
        SingleLiveEvent2()
    val createReturn: LiveData<UiResult<CreateReturnResponse>> = _createReturnValue

    private val _itemReturns: SingleLiveEvent2<UiResult<ItemReturnsResponse>> = SingleLiveEvent2()
    val itemReturns: LiveData<UiResult<ItemReturnsResponse>> = _itemReturns

    private val _progress: SingleLiveEvent2<Boolean> = SingleLiveEvent2<Boolean>()
    val progress: LiveData<Boolean> = _progress

    private val _eligibleFlags: SingleLiveEvent2<UiResult<ResponseEligibleFlags>> =
        SingleLiveEvent2()
    val eligibleFlags: LiveData<UiResult<ResponseEligibleFlags>> = _eligibleFlags

    private val _imageUrls: SingleLiveEvent2<UiResult<ArrayList<String>>> = SingleLiveEvent2()
    val imageUrls: LiveData<UiResult<ArrayList<String>>> = _imageUrls

    private val _orderConsignment: SingleLiveEvent2<Order?> = SingleLiveEvent2()
    val order: LiveData<Order?> = _orderConsignment

    private val _windowClosed: SingleLiveEvent2<Boolean> = SingleLiveEvent2()
    val windowClosed: LiveData<Boolean> = _windowClosed

    private val _checkReturnabilityResponse: SingleLiveEvent2<UiResult<CheckReturnabilityResponse>> =
        SingleLiveEvent2()
    val checkReturnability: LiveData<UiResult<CheckReturnabilityResponse>> =
        _checkReturnabilityResponse

    /**
     * Stays null until fetchItemReturns delivers data and then holds the server's returnsExist.
     * notifyWindowClosed acts only on an explicit false, so null means the answer is not known
     * yet.
     */
    var checkReturnsExist: Boolean? = null
    var selectedIndex = -1

    private val _returnableSelection: SingleLiveEvent2<Returnable> = SingleLiveEvent2()
    val returnableSelection: LiveData<Returnable> = _returnableSelection

    private val _internetError: SingleLiveEvent2<Boolean> = SingleLiveEvent2()
    val getInternetError: LiveData<Boolean> = _internetError


    /**
     * Scales before compressing, so the JPEG is written from at most 1024 pixels on the longer
     * side. The file is named from the current time in milliseconds. The result is null when
     * ImageLoader gives no file.
     */
    private fun Bitmap.compressBitmap(): File? {
        val resizeBitmap = this.scaleBitmap()
        return ImageLoader.compressBitmapToJpeg(
            getApplication(),
            System.currentTimeMillis().toString(),
            resizeBitmap
        )
    }

    private fun Bitmap.scaleBitmap(maxSize: Int = 1024): Bitmap {
        val width = this.width
        val height = this.height

        // A bitmap whose longer side is already at most maxSize is returned as the same object,
        // not scaled.
        if (maxSize >= maxOf(width, height)) return this

        // The longer side becomes maxSize and the shorter side keeps the ratio. For example,
        // 4000x3000 gives a ratio of 1.333 and becomes 1024x768, while 3000x4000 gives a ratio of
        // 0.75 and becomes 768x1024. A square 2000x2000 takes the else branch and becomes
        // 1024x1024.
        val aspectRatio = width.toFloat() / height.toFloat()
        val (newWidth, newHeight) = if (width > height) {
            maxSize to (maxSize / aspectRatio).toInt()
        } else {
            (maxSize * aspectRatio).toInt() to maxSize
        }

        return Bitmap.createScaledBitmap(this, newWidth, newHeight, true)
    }

    /**
     * Unlike the fetch methods, this has no connectivity check and uses the exception-aware
     * launcher. The loading state is posted from inside the request lambda, the flag is passed
     * through unchanged, and applyCheckReturnability maps the result.
     */
    fun checkReturnability(request: ReturnableItemsBody, flag: Boolean) {
        launchNetworkJobWithException(
            {
                notifyLiveDataValue(_checkReturnabilityResponse, UiResult.MessageLoading())
                returnCreationDataManager.checkReturnability(request, flag)
            },
            { resource -> applyCheckReturnability(resource) }
        )
    }

    fun createReturn(requestData: CreateReturnRequest) {
        // Any response whose data is null, whatever its status, ends in a generic error with no
        // message.
        fun handleResult(response: Resource<CreateReturnResponse>) {
            response.data?.let { item ->
                notifyLiveDataValue(_createReturnValue, UiResult.MessageSuccess(item))
            } ?: notifyLiveDataValue(_createReturnValue, UiResult.MessageError())
        }

        suspend fun handleRequest(): Response<CreateReturnResponse> {
            notifyLiveDataValue(_createReturnValue, UiResult.MessageLoading())
            return returnCreationDataManager.createReturn(requestData)
        }

        // The connectivity check runs before launching, so an offline call posts only the internet
        // error and never a loading state. The same pattern guards each fetch method below.
        if (NetworkUtils.isNetworkAvailable(getApplication())) {
            launchNetworkJob(
                { handleRequest() },
                { resource -> handleResult(resource) }
            )
        } else {
            notifyLiveDataValue(_internetError, true)
        }
    }

    /**
     * Resets both halves of the state that notifyWindowClosed needs, so a result left from a
     * previous item cannot combine with the next item's result and publish the wrong returnable.
     */
    fun clearSelection() {
        checkReturnsExist = null
        selectedReturnable = null
    }

    /**
     * Compares the enum constant's name with the given string, so a null or any other style does
     * nothing. This only ever sets true, and only when the country config supports new returns;
     * nothing here sets it back to false.
     */
    fun showProgressForStyle(orderStatusStyle: String?) {
        if (ShipmentStatus2.DeliveredStatus.name == orderStatusStyle) {
            if (CountryConfigManager.isNewReturnsSupported()) {
                _progress.value = true
            }
        }
    }

    /**
     * Publishes the selected returnable only when three things hold: the item-returns check gave
     * false (null is not enough), a returnable is selected, and that returnable reports
     * canShowReturnWindowClosed as true. It runs after both fetchReturnableItems and
     * fetchItemReturns, since either may finish last. Whichever finishes first finds the other
     * half missing, unless it was left from an earlier item.
     */
    fun notifyWindowClosed() {
        if (checkReturnsExist == false && selectedReturnable != null) {
            if (selectedReturnable?.canShowReturnWindowClosed() == true) {
                selectedReturnable?.let { notifyLiveDataValue(_returnableSelection, it) }
            }
        }
    }

    /**
     * Copies the max returnable quantity, return-by date and serial-returner flag of each
     * returnable item onto the consignment's items. Returns null when nothing can be returned.
     */
    suspend fun resolveConsignmentReturnables(
        consignmentOrder: Consignment?
    ): Consignment? {
        // Only items without a bundleId are checked, and a null productCode is sent as an empty
        // string. For example, items A (no bundle), B (bundled) and C (no bundle) send [A, C]. A
        // null consignment, or one with no unbundled items, returns null before any network call.
        var returnedConsignment: Consignment?
        val itemCodes = consignmentOrder?.items
            ?.filter { item -> item.bundleId == null }
            ?.map { item -> item.productCode.orEmpty() }

        val validCodes = itemCodes.orEmpty()
        if (validCodes.isEmpty()) return null

        // The consignment is not copied. The loop below writes into the caller's own item objects,
        // and that same object is returned.
        returnedConsignment = consignmentOrder

        // Retrieve the item returnable status
        val returnableRequest = ReturnableItemsBody(
            consignmentOrder?.code,
            validCodes
        )

        val returnableResponse = returnCreationDataManager.getReturnableItems(returnableRequest)
        // An unsuccessful HTTP response ends the method with null, and so does a body that is null
        // or that does not pass isMaxReturnableValid.
        if (!returnableResponse.isSuccessful) return null

        if (returnableResponse.body()?.isMaxReturnableValid() != true) return null

        // Filter out only the items which are returnable from the whole list
        val returnable = returnableResponse.body()?.returnItemsEligibility
            ?.filterTo(ArrayList()) { item -> item.isReturnable }
        // An empty eligible list returns null. A null eligibility list, however, leaves returnable
        // null, skips both this check and the loop, and returns the consignment unchanged.
        if (returnable?.isEmpty() == true) return null

        // Store max-returnable & return by value to each item
        returnable?.forEach { item ->
            val currentItem = consignmentOrder?.items?.first { it.productCode == item.productCode }
            // Each eligible entry is matched to a consignment item by productCode, and the
            // serial-returner flag is always set on that item itself.
            currentItem?.isSerialReturner = item.isSerialReturner
            val substitutionItemsList = currentItem?.substitutionList

            // With substitutions, each substitution gets the quantity, date and serial flag, and
            // the item's own quantity and date stay as they were. For example, substitutions S1
            // and S2 under an entry with maxReturnableQTY 3 each get 3. Without substitutions, the
            // item itself gets the quantity and date.
            if (!substitutionItemsList.isNullOrEmpty()) {
                substitutionItemsList.forEach { substitutionItem ->
                    substitutionItem.returnableQuantity = item.maxReturnableQTY
                    substitutionItem.returnableDate = item.returnableBy
                    substitutionItem.isSerialReturner = item.isSerialReturner
                }
            } else {
                currentItem?.returnableQuantity = item.maxReturnableQTY
                currentItem?.returnableDate = item.returnableBy
            }
        }
        return returnedConsignment
    }

    /**
     * Does nothing when disabled, and makes no connectivity check. It posts false before the
     * lookup and true only when resolveConsignmentReturnables gives a consignment, so the stream
     * gets false first and then, possibly, true. It runs in viewModelScope, so it stops when the
     * view model is cleared.
     */
    fun checkConsignmentReturnable(consignmentOrder: Consignment?, isEnabled: Boolean) {
        if (!isEnabled) return

        viewModelScope.launch {
            notifyLiveDataValue(_windowClosed, false)
            if (resolveConsignmentReturnables(consignmentOrder) != null) {
                notifyLiveDataValue(_windowClosed, true)
            }
        }
    }

    /**
     * Maps each Resource status to the matching UiResult. A SUCCESS without data becomes an error
     * carrying the response message, and any other status posts nothing.
     */
    private fun applyCheckReturnability(response: Resource<CheckReturnabilityResponse>) {
        when (response.status) {
            Status.SUCCESS -> response.data?.let {
                notifyLiveDataValue(_checkReturnabilityResponse, UiResult.MessageSuccess(it))
            } ?: notifyLiveDataValue(
                _checkReturnabilityResponse,
                UiResult.MessageError(response.message)
            )

            Status.ERROR -> notifyLiveDataValue(
                _checkReturnabilityResponse,
                UiResult.MessageError(response.message)
            )

            Status.LOADING -> notifyLiveDataValue(
                _checkReturnabilityResponse,
                UiResult.MessageLoading()
            )

            else -> {}
        }
    }

    /**
     * Compresses the bitmap the same way uploadReturnImages does, so the size checked matches what
     * would be uploaded. The limit is 2,097,152 bytes and the check is strictly greater, so a file
     * of exactly that size passes. One more byte, an empty file or no file at all counts as
     * invalid.
     */
    fun isImageInvalid(bitmap: Bitmap): Boolean {
        val fileSize = bitmap.compressBitmap()?.length() ?: 0L
        return fileSize == 0L || fileSize > 2 * 1024 * 1024 // 2MB
    }

    /**
     * Any non-null data counts as success, whatever its content. Null data, whatever the status,
     * becomes a generic error.
     */
    fun fetchRefundCalculation(requestData: CalculateRefundRequest) {
        if (NetworkUtils.isNetworkAvailable(getApplication())) {
            launchNetworkJob({
                notifyLiveDataValue(_calculateRefundValue, UiResult.MessageLoading())
                returnCreationDataManager.calculateRefund(requestData)
            }, { resource ->   // on Data fetched
                resource.data?.let { item ->
                    notifyLiveDataValue(_calculateRefundValue, UiResult.MessageSuccess(item))
                } ?: notifyLiveDataValue(_calculateRefundValue, UiResult.MessageError())
            }
            )
        } else {
            notifyLiveDataValue(_internetError, true)
        }
    }

    /**
     * Success needs both the data and its returnReasons list, and an empty list still counts as
     * success. A missing list posts the error with a dedicated string resource, not a server
     * message.
     */
    fun fetchReturnReasons(returnReasonsRequest: ReturnReasonsRequest) {
        if (NetworkUtils.isNetworkAvailable(getApplication())) {
            launchNetworkJob({
                notifyLiveDataValue(_returnReasonsValue, UiResult.MessageLoading())
                returnCreationDataManager.getReturnReasons(returnReasonsRequest)
            }, {
                it.data?.returnReasons?.let {
                    notifyLiveDataValue(_returnReasonsValue, UiResult.MessageSuccess(it))
                } ?: notifyLiveDataValue(
                    _returnReasonsValue,
                    UiResult.MessageError(messageResId = R.string.return_reasons_not_fetched)
                )
            })
        } else {
            notifyLiveDataValue(_internetError, true)
        }
    }

    /**
     * Posts the whole eligibility list as success. Then, only when exactly one code was requested,
     * it selects the entry whose productCode matches (possibly none) and tries notifyWindowClosed.
     * With two or more codes the selection is left as it was.
     */
    fun fetchReturnableItems(consignmentId: String, productsId: Array<String>) {
        if (NetworkUtils.isNetworkAvailable(getApplication())) {
            launchNetworkJob(
                {
                    notifyLiveDataValue(_returnablesValue, UiResult.MessageLoading())
                    val body =
                        ReturnableItemsBody(
                            consignmentId,
                            productsId.asList()
                        )
                    returnCreationDataManager.getReturnableItems(body)
                },
                {   // on Data fetched
                    it.data?.returnItemsEligibility?.let { item ->
                        notifyLiveDataValue(_returnablesValue, UiResult.MessageSuccess(item))
                        if (productsId.size == 1) {
                            selectedReturnable = item.find { returnable ->
                                returnable.productCode == productsId.single()
                            }
                            notifyWindowClosed()
                        }
                    } ?: notifyLiveDataValue(_returnablesValue, UiResult.MessageError())
                })
        } else {
            notifyLiveDataValue(_internetError, true)
        }
    }

    fun fetchItemReturns(
        orderCode: String,
        consignmentCode: String,
        productId: String,
        checkReturnsExist: Boolean
    ) {
        if (NetworkUtils.isNetworkAvailable(getApplication())) {
            launchNetworkJob(
                {
                    notifyLiveDataValue(_itemReturns, UiResult.MessageLoading())
                    returnCreationDataManager.getItemReturns(
                        orderCode,
                        consignmentCode,
                        productId,
                        checkReturnsExist
                    )
                },
                {   // on Data fetched
                    // The parameter shadows the property of the same name. The request flag is
                    // copied into the response, while the property takes the server's
                    // returnsExist, which is the value notifyWindowClosed reads.
                    it.data?.let { response ->
                        response.checkReturnsExist = checkReturnsExist
                        notifyLiveDataValue(_itemReturns, UiResult.MessageSuccess(response))
                        this.checkReturnsExist = response.returnsExist
                        notifyWindowClosed()
                    } ?: notifyLiveDataValue(_itemReturns, UiResult.MessageError())
                }
            )
        } else {
            notifyLiveDataValue(_internetError, true)
        }
    }

    fun fetchPaymentRefundMethods(requestData: PaymentRefundModeRequest) {
        if (NetworkUtils.isNetworkAvailable(getApplication())) {
            launchNetworkJob(
                {
                    notifyLiveDataValue(_paymentRefundMethodsValue, UiResult.MessageLoading())
                    returnCreationDataManager.getPaymentRefundMethods(requestData)
                },
                {   // on Data fetched
                    it.data?.let { item ->
                        val refundMethods = item.paymentRefundMethods
                        // Data with a null or empty paymentRefundMethods list is treated as an
                        // error, so a success always carries at least one method.
                        if (refundMethods.isNullOrEmpty()) {
                            notifyLiveDataValue(
                                _paymentRefundMethodsValue,
                                UiResult.MessageError()
                            )
                        } else {
                            notifyLiveDataValue(
                                _paymentRefundMethodsValue,
                                UiResult.MessageSuccess(item)
                            )
                        }
                    } ?: notifyLiveDataValue(_paymentRefundMethodsValue, UiResult.MessageError())
                }
            )
        } else {
            notifyLiveDataValue(_internetError, true)
        }
    }

    fun fetchReturnMethod(returnMethodRequest: ReturnMethodRequest) {
        if (NetworkUtils.isNetworkAvailable(getApplication())) {
            launchNetworkJob(
                {
                    notifyLiveDataValue(_returnMethodValue, UiResult.MessageLoading())
                    returnCreationDataManager.getReturnMethods(returnMethodRequest)
                },
                {
                    // Any non-null data is posted as success, with no check on its content.
                    it.data?.let { response ->
                        notifyLiveDataValue(
                            _returnMethodValue,
                            UiResult.MessageSuccess(response)
                        )
                    }
                        ?: notifyLiveDataValue(_returnMethodValue, UiResult.MessageError())
                }
            )
        } else {
            notifyLiveDataValue(_internetError, true)
        }
    }

    fun fetchEligibleFlags(
        consignmentId: String,
        returnReason: String,
        products: ArrayList<RequestEligibleFlagsProduct>
    ) {
        if (NetworkUtils.isNetworkAvailable(getApplication())) {
            launchNetworkJob(
                {
                    // the loading state is posted on the eligible flags stream
                    notifyLiveDataValue(_eligibleFlags, UiResult.MessageLoading())
                    val requestBody =
                        RequestBodyEligibleFlags(
                            consignmentId,
                            returnReason,
                            products
                        )
                    returnCreationDataManager.getEligibleFlags(requestBody)
                },
                {   // on Data fetched
                    // Success needs data whose list is non-null and non-empty, and it then carries
                    // the whole response, not just the list. For example, a response with an empty
                    // list posts the generic error.
                    it.data?.takeIf { res -> res.list != null }?.list?.takeIf { list -> list.isNotEmpty() }
                        ?.let { _ ->
                            notifyLiveDataValue(_eligibleFlags,
                                UiResult.MessageSuccess(it.data))
                        } ?: notifyLiveDataValue(
                        _eligibleFlags,
                        UiResult.MessageError()
                    )
                }
            )
        } else {
            notifyLiveDataValue(_internetError, true)
        }
    }

    fun uploadReturnImages(
        bitmaps: Array<Bitmap>,
        orderCode: String?,
        consignmentCode: String?,
        productCode: String?,
        returnReasonId: String?,
        deliveredTimestamp: Long
    ) {
        if (NetworkUtils.isNetworkAvailable(getApplication())) {
            launchNetworkJob(
                {
                    notifyLiveDataValue(_imageUrls, UiResult.MessageLoading())
                    val imageFiles = ArrayList<MultipartBody.Part>()
                    for (bitmap in bitmaps) {
                        val imageFile = bitmap.compressBitmap()

                        // A bitmap that fails to compress is skipped with a warning, so the upload
                        // can carry fewer images than were given, or none at all.
                        if (imageFile != null) {
                            val requestFile =
                                imageFile.asRequestBody(imageMimeType.toMediaType())
                            val multipart =
                                MultipartBody.Part.createFormData(filesPart, imageFile.name, requestFile)
                            imageFiles.add(multipart)
                        } else {
                            Logger2.warn("uploadReturnImages(): Return upload image File is null")
                        }
                    }
                    // The metadata is sent twice, both times as requestBean.toString(): once as a
                    // form field under imageRequestPart, added after the images, and once as the
                    // separate plain-text body passed beside the parts.
                    val requestBean = ImageUploadRequest(
                        orderCode,
                        consignmentCode,
                        productCode,
                        returnReasonId,
                        deliveredTimestamp
                    )
                    val imageUploadRequest =
                        requestBean.toString().toRequestBody(
                            textMimeType.toMediaType()
                        )
                    val bodyPart = MultipartBody.Part.createFormData(
                        imageRequestPart, requestBean.toString()
                    )
                    imageFiles.add(bodyPart)
                    returnCreationDataManager.uploadReturnImages(imageFiles, imageUploadRequest)
                },
                { response ->
                    Logger2.error(response.message)
                    // A missing data object or URL list means failure. The error body is then read
                    // as ResponseUploadReturnImages for its errorMessage. If it cannot be read,
                    // including when errorJson is null (Gson then returns null and the field
                    // access throws), the catch posts the generic error instead.
                    val imageUrls = response.data?.imagesUrls
                    if (response.data == null || imageUrls == null) {
                        try {
                            val responseImageUpload = Gson().fromJson(
                                response.errorJson,
                                ResponseUploadReturnImages::class.java
                            )
                            notifyLiveDataValue(
                                _imageUrls,
                                UiResult.MessageError(responseImageUpload.errorMessage)
                            )
                        } catch (exc: Exception) {
                            notifyLiveDataValue(_imageUrls, UiResult.MessageError())
                        }
                    } else if (imageUrls.isEmpty()) {
                        notifyLiveDataValue(_imageUrls, UiResult.MessageError())
                    } else notifyLiveDataValue(_imageUrls, UiResult.MessageSuccess(imageUrls))
                }
            )
        } else {
            notifyLiveDataValue(_internetError, true)
        }
    }
}
