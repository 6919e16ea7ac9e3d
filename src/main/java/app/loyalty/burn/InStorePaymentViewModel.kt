/*
 * Registers an in-store payment intent for a country and publishes the response body to observers
 * as a one-shot event. submitPayment runs the API call through the inherited
 * launchNetworkJobWithException and, on success, posts the response's data field, or null when
 * that field is absent.
 */
package app.loyalty.burn

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import app.basket2.PaymentRegistrationRequest
import app.basket2.PaymentRegistrationResponse
import app.network.api.IntentRegistrationApi
import com.jalladex.persistence.data.base.BaseResponse
import com.cysanex.base.viewmodel.ApplicationViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2

class InStorePaymentViewModel(appMain: Application, inStorePaymentService: IntentRegistrationApi) :
    ApplicationViewModel(appMain) {

    private val paymentService = inStorePaymentService
    private val paymentResult = SingleLiveEvent2<BaseResponse<PaymentRegistrationResponse>>()

    val paymentLiveData: LiveData<BaseResponse<PaymentRegistrationResponse>>
        get() = paymentResult

    private var loadingState by mutableStateOf(false)

    fun submitPayment(
        countryCode: String,
        requestBody: PaymentRegistrationRequest
    ) {
        // Only a success handler is supplied here; failures are left to the inherited launcher.
        launchNetworkJobWithException(
            block = {
                paymentService.registerIntent(countryCode, requestBody)
            },
            onSuccess = {
                it.data?.let { data ->
                    notifyLiveDataValue(paymentResult, data)
                } ?: run {
                    // Null is still posted, so observers get an event even when the response
                    // carries no data.
                    notifyLiveDataValue(paymentResult, null)
                }
            }
        )
    }
}
