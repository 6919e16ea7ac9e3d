/*
 * Drives a checkout screen that scans a QR code and then submits a basket checkout request,
 * exposing progress and outcome as observable one-shot events. Scanning is started through the
 * inherited scanner logic. checkoutBasket runs the API call through the inherited execute and
 * routes each resulting wrapper state through switchState to the loading, success or failure
 * handler. Success and failure publish the wrapper to the same result stream, so observers must
 * tell them apart by its content.
 */
package app.loyalty.burn

import android.app.Application
import androidx.lifecycle.LiveData
import app.basket2.CheckoutBasketRequest
import app.basket2.CheckoutBasketResponse
import app.network.api.CheckoutApi
import barcode.CameraSource
import barcodescan.BarcodeScannerViewModel
import com.jalladex.persistence.data.base.BaseResponse
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.viewmodel.SingleLiveEvent2

class CheckoutViewModel(
    application: Application,
    schedulerProvider: DataSourceProvider,
    private val checkoutApi: CheckoutApi
) : BarcodeScannerViewModel(
    application, schedulerProvider
) {
    private val checkoutBasketState = SingleLiveEvent2<DataWrapper<BaseResponse<CheckoutBasketResponse>>>()
    val checkoutBasketResult: LiveData<DataWrapper<BaseResponse<CheckoutBasketResponse>>> get() = checkoutBasketState

    private val loadingState = SingleLiveEvent2<Boolean>()
    val loadingData: LiveData<Boolean> get() = loadingState

    fun loadQrCode(cameraSource: CameraSource?) {
        startScanning(cameraSource, "QrCode")
    }

    fun checkoutBasket(checkoutBasketRequest: CheckoutBasketRequest) {

        // The found flag is set before the request is sent; only postFailure resets it to false,
        // while success leaves it true.
        setBarcodeFound(true)
        execute(true,
            checkoutApi.checkoutBasket(checkoutBasketRequest)
        ) { dataWrapper ->
                handleCheckoutResult(dataWrapper)
            }
    }

    private fun handleCheckoutResult(dataWrapper: DataWrapper<BaseResponse<CheckoutBasketResponse>>) {
        switchState(
            dataWrapper,
            { dataLoading -> showLoading(dataLoading) },
            { result -> postResult(result) },
            { error -> postFailure(error) }
        )
    }

    private fun showLoading(dataWrapper: DataWrapper<BaseResponse<CheckoutBasketResponse>>) {
        // The wrapper itself is not forwarded here; only a true flag is published while the call
        // is loading.
        loadingState.value = true
    }

    private fun postResult(dataWrapper: DataWrapper<BaseResponse<CheckoutBasketResponse>>) {
        loadingState.value = false
        checkoutBasketState.value = dataWrapper
    }

    private fun postFailure(dataWrapper: DataWrapper<BaseResponse<CheckoutBasketResponse>>) {
        setBarcodeFound(false)
        loadingState.value = false
        checkoutBasketState.value = dataWrapper
    }
}
