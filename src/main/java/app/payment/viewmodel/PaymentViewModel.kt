/*
 * Runs a payment screen's network work. submitPayment starts a payment and publishes the response.
 * updateOrder sends an order update and publishes its result. pollPaymentStatus waits a configured
 * number of seconds, fetches the transaction status and routes it to one of four status streams.
 * Each call goes through the base class network-job helpers and writes its outcome into a private
 * mutable holder that is exposed as read-only LiveData. A paymentInProgress flag is taken from the
 * payment response, and callers can also read or overwrite it.
 */
package app.payment.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.country.CountryConfigManager
import app.payment2.InitPaymentRequest
import app.payment2.InitPaymentResponse
import app.payment2.InitPaymentV3Response
import app.payment2.PaymentEmptyModel
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.viewmodel.ApplicationViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import com.cysanex.base.viewmodel.UiResult
import data.repository.RemoteRepository
import kotlinx.coroutines.delay
import javax.inject.Inject

class PaymentViewModel @Inject constructor(
    application: Application,
    private val paymentRepository: RemoteRepository
) : ApplicationViewModel(application) {

    /**
     * This state lives in the companion, so it is shared by every PaymentViewModel instance, not
     * held per screen.
     */
    companion object {
        private var lastOrderNumber: String = ""
        private var guid: String = ""

        // Returns the same GUID for repeated calls with the same order number.
        fun resolveGuid(orderNumber: String): String {
            if (lastOrderNumber != orderNumber) {
                lastOrderNumber = orderNumber
                guid = AndroidUtils.generateUuid()
            }
            return guid
        }
    }

    /**
     * Only submitPayment's data-bearing success and setPaymentInProgress change this flag.
     */
    private var paymentInProgress = false
    private val paymentRequestData = MutableLiveData<UiResult<InitPaymentResponse>>()
    val paymentRequestLiveData: LiveData<UiResult<InitPaymentResponse>> = paymentRequestData

    private val orderUpdateData = SingleLiveEvent2<UiResult<InitPaymentV3Response>>()
    val orderUpdateLiveData: LiveData<UiResult<InitPaymentV3Response>> = orderUpdateData

    private val noDataFlag = MutableLiveData<Boolean>()
    val noDataFlagLiveData: LiveData<Boolean> = noDataFlag

    private val errorCode = MutableLiveData<String>()
    val errorCodeLiveData: LiveData<String> = errorCode

    private val successFlag = MutableLiveData<Boolean>()
    val successFlagLiveData: LiveData<Boolean> = successFlag

    private val pendingFlag = MutableLiveData<Boolean>()
    val pendingFlagLiveData: LiveData<Boolean> = pendingFlag

    private val paymentRequestEvent = SingleLiveEvent2<UiResult<InitPaymentResponse>>()
    private val paymentRequestEventLiveData: LiveData<UiResult<InitPaymentResponse>> =
        paymentRequestEvent

    /**
     * Matched exactly and case-sensitively against transactionStatus in pollPaymentStatus, so a
     * status such as "pending" falls through to the error-code branch.
     */
    private val pendingStatus: String = "PENDING"
    private val failureStatus: String = "FAILURE"
    private val successStatus: String = "SUCCESS"

    fun submitPayment(paymentRequest: InitPaymentRequest) {

        launchNetworkJob(networkCall = {
            paymentRepository.fetchReorder(paymentRequest)
        }, onSuccess = { resource ->
            resource.data?.let {
                // The flag copies the response's paymentGatewayRequest value and is updated before
                // the success result is published.
                setPaymentInProgress(it.paymentGatewayRequest)
                notifyLiveDataValue(paymentRequestData, UiResult.MessageSuccess(it))
            } ?: run {
                // A successful call with no body is published as an error with no payload.
                notifyLiveDataValue(paymentRequestData, UiResult.MessageError())
            }

        })
    }

    private val channel: String = "carrefour"

    fun updateOrder(orderId: String, body: PaymentEmptyModel) {
        // Uses the exception-aware helper variant and sends the fixed channel value with the order
        // id.
        launchNetworkJobWithException(networkCall = {
            paymentRepository.submitRequest(orderId, channel, body)
        }, onSuccess = { resource ->
            resource.data?.let {
                notifyLiveDataValue(orderUpdateData, UiResult.MessageSuccess(it))
            } ?: run {
                notifyLiveDataValue(orderUpdateData, UiResult.MessageError())
            }
        })
    }

    fun isPaymentInProgress(): Boolean {
        return paymentInProgress
    }

    fun setPaymentInProgress(paymentInProgress: Boolean) {
        this.paymentInProgress = paymentInProgress
    }

    fun pollPaymentStatus(orderId: String) {
        launchNetworkJob(networkCall = {
            delay(CountryConfigManager.getCheckStatusFrequency() * 1000L)
            paymentRepository.fetchDetails(orderId)
        }, onSuccess = { resource ->
            resource.data?.let {
                // Any status other than PENDING or SUCCESS, including null, publishes the
                // response's code through errorCode.
                when (it.transactionStatus) {
                    pendingStatus -> {
                        notifyLiveDataValue(pendingFlag, true)
                    }
                    successStatus -> {
                        notifyLiveDataValue(successFlag, true)
                    }
                    else -> {
                        notifyLiveDataValue(errorCode, it.code)
                    }
                }
            } ?: run {
                // A response without data raises noDataFlag and does not touch the other status
                // streams.
                notifyLiveDataValue(noDataFlag, true)
            }
        })
    }

}
