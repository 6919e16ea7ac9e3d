/*
 * Feeds wallet, card, payment-status and transaction data to the UI. Each loader runs a service
 * call through launchNetworkJobWithException and posts the result to a SingleLiveEvent2 or a
 * shared flow, which views read through the getter methods. loadWalletDetails and loadCardDetails
 * share one loadingStatus event: each posts LOADING inside the block before its call and the
 * response status afterwards. QR generation runs synchronously: it checks the inputs, builds a
 * bitmap with createQrBitmap and posts a success flag with optional sheet data. Paged transactions
 * are cached in viewModelScope and are given architectureDetails.
 */
package app.lorletix

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.country.CountryConfigManager
import app.lorletix.repository.LorleTixService
import app.payment.option.ApiVersion
import app.wallet.OnboardingResponse
import app.wallet.TransactionData
import app.wallet.WalletsSummaryData
import com.cysanex.base.model.data.DataState
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.model.data.Status
import com.cysanex.base.utils.BarcodeGenerator
import com.cysanex.base.viewmodel.ApplicationViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import com.cysanex.base.viewmodel.UiResult
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import wallet.model.WalletDetail
import wallet.model.WalletQRBottomSheetData
import wallet.model.WalletQRData

class LorleTixViewModel(application: Application, private val lorleTixDataManager: LorleTixService) : ApplicationViewModel(application) {
    /**
     * Only handed to pagedTransactions in getPagingData and returned by getArchitectureDetails; no
     * method in this class posts to it.
     */
    private val architectureDetails = SingleLiveEvent2<TransactionData>()
    private val walletDetails = SingleLiveEvent2<WalletsSummaryData>()
    /**
     * Only this class can emit, because callers get the read-only SharedFlow below. With the
     * default zero replay, a value emitted while no one is collecting is not kept for later
     * collectors.
     */
    private val _walletEnabledFlow = MutableSharedFlow<DataWrapper<Boolean>>()
    private val walletEnabledFlow: SharedFlow<DataWrapper<Boolean>> = _walletEnabledFlow

    private val cardDetails = SingleLiveEvent2<OnboardingResponse>()
    /**
     * Shared by loadWalletDetails and loadCardDetails, so overlapping calls interleave their
     * LOADING and final statuses on one event.
     */
    private val loadingStatus = SingleLiveEvent2<Status>()
    private val paymentEnabled = SingleLiveEvent2<Boolean>()
    private val mafStatusResult = SingleLiveEvent2<UiResult<Boolean>>()
    private val mafStatusResultFlow: LiveData<UiResult<Boolean>> = mafStatusResult
    private val walletExistsResult = SingleLiveEvent2<UiResult<Boolean>>()

    private val walletExistsResultFlow: LiveData<UiResult<Boolean>> = walletExistsResult

    private val bitmapResult = SingleLiveEvent2<Pair<Boolean, WalletQRBottomSheetData?>>()
    private val bitmapResultFlow: LiveData<Pair<Boolean, WalletQRBottomSheetData?>> = bitmapResult

    private val mafPayDetails = SingleLiveEvent2<WalletDetail>()
    private val mafPayDetailsFlow: LiveData<WalletDetail> = mafPayDetails

    /**
     * Unlike the other loaders, this posts no loading state and passes it.data on without checking
     * for null.
     */
    fun loadMafPayDetails() {
        launchNetworkJobWithException(block = {
            return@launchNetworkJobWithException lorleTixDataManager.fetchWallet()
        }, onSuccess = {
            notifyLiveDataValue(liveData = mafPayDetails, value = it.data)
        })

    }
    /**
     * The status is posted even when data is null, so observers always see loading end; wallet
     * data is posted only when present.
     */
    fun loadWalletDetails(statesList:List<String>){
        launchNetworkJobWithException(block = {
            notifyLiveDataValue(loadingStatus, Status.LOADING)
           return@launchNetworkJobWithException lorleTixDataManager.fetchByIds(statesList)
        }, onSuccess = {
            it.data?.let { wallet->
                notifyLiveDataValue(walletDetails, wallet)
            }
            notifyLiveDataValue(loadingStatus, it.status)
        }
        )
    }

    /**
     * V1 is always off, while V2 and V3 both follow the country config. Because this when has no
     * else branch, adding an ApiVersion entry makes this fail to compile until the entry is
     * handled.
     */
    fun isArchitectureEnabled(paymentArchitecture: ApiVersion) : Boolean{
        return when(paymentArchitecture){
            ApiVersion.ApiVersionV3 -> {CountryConfigManager.isSyreVexWalletSupported()}
            ApiVersion.ApiVersionV1 -> false
            ApiVersion.ApiVersionV2 -> CountryConfigManager.isSyreVexWalletSupported()
        }
    }

    /**
     * Generates QR Bitmap
     * @param [walletId] wallet ID to create QR
     * @param [loyaltyId] loyaltyId to create QR
     */
    fun generateQrCode(
        walletId: String?,
        loyaltyId: String?,
        qrCodeTitle: String?,
        qrCodeDescription: String?
    ) {
        // loyaltyId is the only optional input. For example, walletId "" or a null title posts
        // (false, null) without building a bitmap.
        if (qrCodeTitle.isNullOrEmpty() || walletId.isNullOrEmpty() || qrCodeDescription.isNullOrEmpty()) {
            bitmapResult.setValue(Pair(false, null))
        } else {
            // A null loyaltyId is encoded as an empty string in the QR payload.
            val bitmap = createQrBitmap(walletId, loyaltyId ?: "")
            // When the generator fails, observers get the same (false, null) as for invalid input.
            if (bitmap == null) {
                bitmapResult.setValue(Pair(false, null))
            } else {
                bitmapResult.setValue(
                    Pair(
                        true,
                        WalletQRBottomSheetData(
                            qrCodeTitle,
                            qrCodeDescription,
                            bitmap
                        )
                    )
                )
            }
        }
    }

    /**
     * Update Wallet status
     *@param [enabled] Wallet enabled or disabled
     */
    fun updateWalletStatus(enabled: Boolean) {
        // LOADING is emitted inside the block, before the update request is sent.
        launchNetworkJobWithException(block = {
            _walletEnabledFlow.emit(DataWrapper(DataState(DataState.State.LOADING)))
            return@launchNetworkJobWithException lorleTixDataManager.updateSettings(enabled)
        }, onSuccess = {
            // onSuccess is no suspend function, so the result is emitted from the view model's scope.
            viewModelScope.launch {
                // The comparison is case-sensitive, unlike loadMafStatus. Null data also leads to
                // ERROR. On success, the emitted value is the requested enabled flag, not a value
                // read from the response.
                if (it.data?.status == "Success") {
                    _walletEnabledFlow.emit(DataWrapper(DataState(DataState.State.SUCCESS), enabled))
                } else {
                    _walletEnabledFlow.emit(DataWrapper(DataState(DataState.State.ERROR)))
                }
            }
        })
    }

    /**
     * Update Live Data for  payment enabled
     * @param [enable] Payment set
     */
    fun setPaymentEnabled(enable: Boolean) {
        // This assigns the value directly instead of going through notifyLiveDataValue, so it must
        // be called on the main thread.
        paymentEnabled.value = enable
    }

    /**
     * Api to validate if the wallet exists for the user in the backend
     */
    fun loadWalletExists() {
        // Reuses fetchByIds with the single id "mafPayWalletDetails" and posts MessageLoading
        // first.
        launchNetworkJobWithException(block = {
            notifyLiveDataValue(liveData = walletExistsResult, value = UiResult.MessageLoading())
            return@launchNetworkJobWithException lorleTixDataManager.fetchByIds(listOf("mafPayWalletDetails"))
        }, onSuccess = {
            val walletExists = it.data
            walletExists?.let {
                // MessageSuccess carries doesWalletExist, which can be true or false; only missing
                // data produces MessageError.
                notifyLiveDataValue(
                    liveData = walletExistsResult,
                    UiResult.MessageSuccess(it.doesWalletExist)
                )
            }
                ?: notifyLiveDataValue(
                    liveData = walletExistsResult,
                    UiResult.MessageError()
                )
        })
    }

    /**
     * Api to validate if the MafPay Status
     */
    fun loadMafStatus() {
        // Posts MessageLoading first, then reads the status from the fetchPaymentHistory response.
        launchNetworkJobWithException(block = {
            notifyLiveDataValue(liveData = mafStatusResult, value = UiResult.MessageLoading())
            return@launchNetworkJobWithException lorleTixDataManager.fetchPaymentHistory()
        }, onSuccess = {
            val mafPayStatus = it.data
            mafPayStatus?.let {
                // The comparison ignores case, so "SUCCESS" gives MessageSuccess(true) and any
                // other status gives MessageSuccess(false); only missing data gives MessageError.
                notifyLiveDataValue(
                    liveData = mafStatusResult,
                    UiResult.MessageSuccess(
                        it.status.equals(
                            "Success",
                            ignoreCase = true
                        )
                    )
                )
            }
                ?: notifyLiveDataValue(
                    liveData = mafStatusResult,
                    UiResult.MessageError()
                )
        })
    }

    /**
     * Returns the SingleLiveEvent2 object itself, not a LiveData-typed view like the getters
     * below.
     */
    fun getLoadingStatus() = loadingStatus

    fun getMafStatusResultFlow() = mafStatusResultFlow

    fun getWalletExistsResultFlow() = walletExistsResultFlow
    /**
     * Api to fetch the Card status from backend
     */
    fun loadCardDetails() {
        launchNetworkJobWithException(block = {
            notifyLiveDataValue(loadingStatus, Status.LOADING)
            return@launchNetworkJobWithException lorleTixDataManager.fetchPayConfig()
        }, onSuccess = {
            it.data?.let { card ->
                notifyLiveDataValue(cardDetails,card)
            }
            notifyLiveDataValue(loadingStatus, it.status)
        })
    }

    fun getCardDetails() = cardDetails

    fun getBitmapResultFlow() = bitmapResultFlow

    /**
     * The QR encodes the Gson JSON of WalletQRData at 1000x1000 pixels. A new generator is built
     * on every call.
     */
    fun createQrBitmap(token: String, loyaltyID: String): Bitmap? {
        val barcodeGenerator = BarcodeGenerator()
        barcodeGenerator.setDimensions(1000, 1000)
        val walletQrData = WalletQRData(token, loyaltyID)
        val qrString: String = Gson().toJson(walletQrData).toString()
        // A null result from getQrCode flows back to generateQrCode, which then posts (false,
        // null).
        return barcodeGenerator.getQrCode(qrString)
    }

    fun getPaymentEnabled() = paymentEnabled

    fun getWalletDetails() = walletDetails

    fun getWalletEnabledFlow() = walletEnabledFlow

    fun getArchitectureDetails() = architectureDetails

    /**
     * Every call asks pagedTransactions for a new flow and caches that flow separately. The pages
     * are kept in viewModelScope until the view model is cleared, so callers should keep the
     * returned flow rather than call this again.
     */
    fun getPagingData(filters: String) = lorleTixDataManager.pagedTransactions(filters,architectureDetails)
        .cachedIn(viewModelScope)

    fun getMafPayDetailsFlow() = mafPayDetailsFlow

}
