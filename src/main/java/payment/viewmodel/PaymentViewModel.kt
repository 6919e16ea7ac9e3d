/*
 * Runs payment network calls through the repository and publishes each outcome on its own
 * LiveData: Loading first, then Success carrying the returned data, or Error. The status check,
 * the channel lookup and payment init each launch a job with launchNetworkJobWithException. The
 * job emits Loading, awaits the repository call, and the onSuccess handler maps the returned
 * Status to an ApiResult. startPayment builds a wallet request and routes it through initPayment.
 * A companion object keeps one GUID tied to the most recent transaction id, shared by every
 * instance.
 */
package payment.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import com.cysanex.base.model.data.Status
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.viewmodel.ApiResult
import com.cysanex.base.viewmodel.ApplicationViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import com.teldatec.features.payment.v3.data.model.InitPaymentResponseModel
import factories2.PaymentRepository
import kotlinx.coroutines.delay
import app.country.CountryConfigManager
import app.payment.mapper.WalletPaymentMapper
import app.lorletix.model.CheckStatusResponseModel
import app.lorletix.model.InitPaymentRequestModel
import app.lorletix.model.PaymentArchVersionResponse
import javax.inject.Inject

class PaymentViewModel @Inject constructor(
    application: Application,
    private val paymentRepository: PaymentRepository,
) : ApplicationViewModel(application) {

    /**
     * Only this class writes these streams; the getters below expose them to observers as
     * read-only LiveData.
     */
    private val _channelLiveData = SingleLiveEvent2<ApiResult<PaymentArchVersionResponse>>()
    private val _paymentInitLiveData = SingleLiveEvent2<ApiResult<InitPaymentResponseModel>>()
    private val _paymentStatusLiveData = SingleLiveEvent2<ApiResult<CheckStatusResponseModel>>()


    val channelLiveData: LiveData<ApiResult<PaymentArchVersionResponse>> get() = _channelLiveData
    val paymentInitLiveData: LiveData<ApiResult<InitPaymentResponseModel>> get() = _paymentInitLiveData
    val paymentStatusLiveData: LiveData<ApiResult<CheckStatusResponseModel>> get() = _paymentStatusLiveData

    /**
     * Performs a single check per call and does not loop, so repeated polling depends on the
     * caller invoking it again. Loading is emitted before the delay, so the UI shows loading
     * during the wait; a configured frequency of 5 waits 5 * 1000 = 5000 ms.
     */
    fun pollPaymentStatus(transactionId: String) {
        launchNetworkJobWithException(
            block = {
                // Show loading before each status check
                notifyLiveDataValue(_paymentStatusLiveData, ApiResult.Loading())
                // Wait the configured check interval (seconds) before checking
                delay(CountryConfigManager.getCheckStatusFrequency() * 1000L)
                // Fetch payment status
                paymentRepository.fetchPaymentStatus(transactionId)
            },
            onSuccess = {
                when (it.status) {
                    // Observers never receive Success without data; a SUCCESS status carrying null
                    // data is reported as a bare Error.
                    Status.SUCCESS -> {
                        if (it.data != null) {
                            notifyLiveDataValue(_paymentStatusLiveData, ApiResult.Success(it.data))
                        } else {
                            // Fallback if data is null
                            notifyLiveDataValue(_paymentStatusLiveData, ApiResult.Error())
                        }
                    }

                    Status.ERROR -> {
                        // API Error - emit actual error response
                        notifyLiveDataValue(
                            _paymentStatusLiveData,
                            ApiResult.Error(it.errorResponse)
                        )
                    }

                    else -> {
                        // Other status codes - do nothing
                    }
                }
            },
        )
    }

    /**
     * Follows the same Loading, Success or Error mapping as the status check, but without a delay.
     * Statuses other than SUCCESS and ERROR emit nothing after Loading.
     */
    fun fetchChannelDetails(channelCode: String){
        launchNetworkJobWithException(block = {
            notifyLiveDataValue(_channelLiveData, ApiResult.Loading())
            paymentRepository.fetchPaymentOptions(channelCode)
        }, onSuccess = {
            when(it.status){
                Status.SUCCESS -> {
                    if(it.data != null) {
                        notifyLiveDataValue(_channelLiveData, ApiResult.Success(it.data))
                    } else  notifyLiveDataValue(_channelLiveData, ApiResult.Error())
                }
                Status.ERROR -> {
                    notifyLiveDataValue(_channelLiveData, ApiResult.Error(it.errorResponse))
                }
                else -> {}
            }
        })
    }

    /**
     * Results land on paymentInitLiveData, including requests built by startPayment.
     */
    fun initPayment(request: InitPaymentRequestModel, channelCode: String){
        launchNetworkJobWithException(block = {
            notifyLiveDataValue(_paymentInitLiveData, ApiResult.Loading())
            paymentRepository.initPayment(request, channelCode)
        }, onSuccess = {
            when(it.status){
                Status.SUCCESS -> {
                    if(it.data != null) {
                        notifyLiveDataValue(_paymentInitLiveData, ApiResult.Success(it.data))
                    } else  notifyLiveDataValue(_paymentInitLiveData, ApiResult.Error())
                }
                Status.ERROR -> {
                    notifyLiveDataValue(_paymentInitLiveData, ApiResult.Error(it.errorResponse))
                }
                else -> {}
            }
        })
    }

    /**
     * The arguments are passed to the mapper in the same order they are received, and the three
     * extras may be null.
     */
    fun startPayment(
        orderId: String,
        uuid: String,
        transactionId: String,
        extra1: String?,
        extra2: String?,
        extra3: String?
    ) {
        // Every request built here uses this fixed channel code, whatever payment is being made.
        val channel = "CARREFOUR"
        val request = WalletPaymentMapper.createWalletPayment(
            orderId,
            uuid,
            transactionId,
            extra1,
            extra2,
            extra3,
        )
        initPayment(request, channel)
    }




    // Keeps one random GUID per transaction id; a new GUID is generated when the id changes
    companion object TransactionGuidCache {
        /**
         * These fields live in the companion object, so the cached pair is shared by all instances
         * of the view model.
         */
        private var cachedTransactionId: String = ""
        private var cachedRandomGuid: String = ""

        fun getOrCreateGuid(transactionId: String): String {
            // Only the most recent id is remembered. Calling with "A" yields g1, calling "A" again
            // returns g1, "B" yields a new g2, and going back to "A" yields a fresh g3 rather than
            // g1.
            if (cachedTransactionId != transactionId) {
                cachedTransactionId = transactionId
                cachedRandomGuid = AndroidUtils.generateUuid()
            }
            return cachedRandomGuid
        }

    }
}
