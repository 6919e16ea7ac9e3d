/*
 * Runs two wallet payment flows against MpesaPaymentApi and reports each outcome by publishing
 * paymentSucceeded(true or false) on PaymentWalletController's subject. The Easypaisa initiate
 * goes through the base class's execute, with its result routed via handleWalletResult and
 * loadingState. The M-Pesa flow is two chained Rx calls: an initiate, then, on meta code "000", a
 * transact call built from the returned responseCode, with submittingState showing progress. The
 * M-Pesa subscriptions are held in disposables, which onCleared disposes.
 */
package walletpayment

import android.app.Application
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.cysanex.base.helper.core.PaymentWalletController
import com.cysanex.base.helper.core.PaymentWalletViewState
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.utils.Labeled
import com.cysanex.base.viewmodel.DataViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import com.teldatec.features.payment.data.model.easypaisa.EasypaisaIntiateTransactionResponse
import com.teldatec.features.payment.data.model.easypaisa.MpesaInitiateTransactionData
import com.teldatec.features.payment.data.model.easypaisa.MpesaIntiateTransactionResponse
import com.teldatec.features.payment.data.model.mpesa.MpesaTransactionResponse
import f80.Endpoints
import paymentapi.MpesaPaymentApi
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import payment3.MpesaRequestData
import java.util.HashMap

class WalletPaymentViewModel(application: Application, private val schedulersProvider: DataSourceProvider,private val paymentWalletService: MpesaPaymentApi, private val phoneNumberRepo : Labeled) : DataViewModel(application, schedulersProvider) {

    val loadingState = SingleLiveEvent2<Boolean>()
    val submittingState = SingleLiveEvent2<Boolean>()
    private val pinState = SingleLiveEvent2<Boolean>()
    private val otpState = SingleLiveEvent2<Boolean>()
    private val disposables = CompositeDisposable()
    val initiateTransactionData = SingleLiveEvent2<MpesaInitiateTransactionData>()

    companion object

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * Serializes the map as a flat JSON object of string values, e.g. paymentWallet to "123"
     * becomes {"paymentWallet":"123"} with content type application/json.
     */
    fun toRequestBody(fieldsMap: HashMap<String,String>): RequestBody {
        return JSONObject(fieldsMap).toString().toRequestBody("application/json".toMediaTypeOrNull())
    }

    /**
     * loadingState is set true here and only reset by onSuccess(DataWrapper) or onError, since
     * onLoading does nothing.
     */
    fun initiatePayment(url : String ,fieldsMap: HashMap<String,String>) {
        loadingState.postValue(true)
        execute(
            mockData = true,
            serviceFunction = paymentWalletService.postEasypaisaInitiate(url, toRequestBody(fieldsMap)),
            stateHandler = ::handleWalletResult
        )
    }

    /**
     * storeId and language are used only to build the transact URL for the second step.
     */
    fun initiateMpesaTransaction(url : String , fieldsMap: HashMap<String,String> , storeId: String , language : String) {
        submittingState.postValue(true)
        // Both steps subscribe on the io scheduler and deliver on main; adding to disposables ties
        // them to the ViewModel's lifetime.
        disposables.add(
            paymentWalletService.postMpesaInitiate(url, toRequestBody(fieldsMap), true)
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.main())
                .subscribe(
                    { appViewState: MpesaIntiateTransactionResponse ->
                        if (appViewState.meta?.code == "000") {
                            // Only meta code "000" counts as success; any other code, a null meta,
                            // or an error goes to onFailure.
                            initiateTransactionData.postValue(appViewState.data)
                            onInitiateSuccess(appViewState, fieldsMap, storeId, language)
                        } else {
                            onFailure()
                        }
                    },
                    { throwable: Throwable ->
                        onFailure()
                    }
                )
        )
    }


    /**
     * Shared by every failure point of the M-Pesa chain: resets submittingState and publishes a
     * failed payment.
     */
    private fun onFailure() {
        submittingState.postValue(false)
        PaymentWalletController.paymentWalletPublishSubject.onNext(PaymentWalletViewState.paymentSucceeded(false))
    }

    private fun onInitiateSuccess(
        appViewState: MpesaIntiateTransactionResponse,
        fieldsMap: HashMap<String, String>,
        storeId: String,
        language : String
    ) {
        initiateTransactionData.postValue(appViewState.data)
        // Example: storeId "s1" and language "en" give V2_URL + "payments/s1/en/wallet/transact".
        val url = Endpoints.V2_URL + "payments/" + storeId + "/" + language + "/wallet/transact"
        // If data or responseCode is null, the flow ends in onFailure.
        appViewState.data?.responseCode?.let {
            // tenantOrderId is read from the "paymentWallet" entry of the same map sent in the
            // initiate step, falling back to "" when the key is absent.
            val mpesaRequestData = MpesaRequestData(
                tenantOrderId = fieldsMap["paymentWallet"] ?: "",
                responseCode = it
            )
            disposables.add(
                paymentWalletService.postMpesaTransaction(
                    url = url,
                    request = mpesaRequestData,
                    autoPay = true
                ).subscribeOn(schedulersProvider.io())
                    .observeOn(schedulersProvider.main())
                    .subscribe(
                        { appViewState: MpesaTransactionResponse ->
                            if (appViewState.meta?.code == "000") {
                                // The one place the M-Pesa chain resets submittingState and
                                // publishes success.
                                onSuccess()
                            } else {
                                onFailure()
                            }
                        },
                        { throwable: Throwable ->
                            onFailure()
                        }
                    )
            )
        } ?: onFailure()
    }


    private fun onLoading(response: DataWrapper) {
        // Nothing to do while loading
    }

    /**
     * Dispatches the DataWrapper coming from execute to one of three handlers through the base
     * class's switchState.
     */
    private fun handleWalletResult(response: DataWrapper) {
        switchState(
            response = response,
            onLoading = { loadingResp-> onLoading(loadingResp) },
            onSuccess = {successResp-> onSuccess(successResp) },
            onError = { errorResp->onError(errorResp) }
        )
    }

    /**
     * The nullable cast tolerates missing data; a null response, null meta or any code other than
     * "000" publishes failure, only "000" publishes success.
     */
    private fun onSuccess(response: DataWrapper) {
        loadingState.postValue(false)
        val easyPaisaInitiateTransactionResponse =
            (response.data as EasypaisaIntiateTransactionResponse?)
        if (easyPaisaInitiateTransactionResponse?.meta?.code == "000") {
            PaymentWalletController.paymentWalletPublishSubject.onNext(PaymentWalletViewState.paymentSucceeded(true))
        } else {
            PaymentWalletController.paymentWalletPublishSubject.onNext(PaymentWalletViewState.paymentSucceeded(false))
        }
    }

    /**
     * Any error from the execute flow resets loadingState and publishes a failed payment.
     */
    private fun onError(response: DataWrapper) {
        loadingState.postValue(false)
        PaymentWalletController.paymentWalletPublishSubject.onNext(PaymentWalletViewState.paymentSucceeded(false))
    }


    /**
     * No-argument overload used by the M-Pesa chain; it resets submittingState, whereas the
     * DataWrapper overload resets loadingState.
     */
    private fun onSuccess() {
        submittingState.postValue(false)
        PaymentWalletController.paymentWalletPublishSubject.onNext(PaymentWalletViewState.paymentSucceeded(true))
    }


}
