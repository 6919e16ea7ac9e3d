/*
 * Holds the state behind the order-now summary screens: it sends order-details and cancel requests
 * through NowOrderRepository and publishes the results as live data for fragments to observe. Each
 * request goes through the base class's execute and switchState, with the loading, success and
 * error handlers below. Both request flows share one loading stream. fetchOrderDetails uses the
 * code given to setConsignmentCode, while cancelOrder takes its code as an argument.
 */
package app.injection.members

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.viewmodel.DataViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import com.cysanex.base.viewmodel.UiResult
import com.teldatec.features.postorder.data.models.orders.OrderCancelResponse
import com.teldatec.features.postorder.data.models.orders.OrderDetailsResponseV2
import io.reactivex.rxjava3.disposables.CompositeDisposable
import postorder.NowOrderRepository

class NowOrderSummaryViewModel(
    application: Application,
    private val schedulerProvider: DataSourceProvider,
    private val nowOrderSummaryDataManager: NowOrderRepository
) : DataViewModel(application, schedulerProvider) {

    private val disposables = CompositeDisposable()

    /**
     * Read only by fetchOrderDetails; set it with setConsignmentCode first, otherwise a null code
     * is sent.
     */
    private var consignmentCode: String? = null

    private val orderDetailsLiveData = MutableLiveData<UiResult<OrderDetailsResponseV2>>()
    private val cancelResult = SingleLiveEvent2<DataWrapper<OrderCancelResponse>?>()
    private val cancelCtaEnabled = SingleLiveEvent2<Boolean?>()
    /**
     * Shared by order-details and cancel requests, so an observer cannot tell which one is
     * running.
     */
    private val loading = SingleLiveEvent2<Boolean?>()

    fun setConsignmentCode(code: String?) {
        this.consignmentCode = code
    }

    override fun onCleared() {
        super.onCleared()

        if (disposables.isDisposed) {
            disposables.dispose()
        }
    }

    /**
     * The response is posted to cancelResult only on success; on error only loading is cleared.
     */
    fun cancelOrder(consignmentCode: String?) {
        execute(
            true,
            nowOrderSummaryDataManager.cancelConsignment(
                consignmentCode = consignmentCode
            ),
            { result: DataWrapper<OrderCancelResponse> ->
                handleCancelResponse(result)
            }
        )
    }

    fun getOrderDetails(): MutableLiveData<UiResult<OrderDetailsResponseV2>> {
        return orderDetailsLiveData
    }

    fun getCancelResult(): SingleLiveEvent2<DataWrapper<OrderCancelResponse>?> {
        return cancelResult
    }

    fun getCancelCtaEnabled(): SingleLiveEvent2<Boolean?> {
        return cancelCtaEnabled
    }

    fun getLoading(): SingleLiveEvent2<Boolean?> {
        return loading
    }

    fun fetchOrderDetails() {
        execute(
            true,
            nowOrderSummaryDataManager.getOrdersDetails(
                consignmentCode = consignmentCode
            ),
            { result: DataWrapper<OrderDetailsResponseV2> ->
                handleOrderDetailsResponse(result)
            }
        )
    }

    fun updateCancelCtaEnabled(orderCode: String?) {
        // Posts whether the cancel-button feature toggle is on.
        cancelCtaEnabled.value = FeatureToggleHelperImp.isFeatureSupported(
            "home.now_widget_cancel_cta.enabled"
        )
    }


    private fun handleOrderDetailsResponse(result: DataWrapper<OrderDetailsResponseV2>) {
        switchState(result, ::onOrderDetailsLoading, ::onOrderDetailsSuccess, ::onOrderDetailsError)
    }

    private fun onOrderDetailsLoading(result: DataWrapper<OrderDetailsResponseV2>) {
        loading.value = true
    }

    private fun onOrderDetailsSuccess(result: DataWrapper<OrderDetailsResponseV2>) {
        // Wraps the data in MessageSuccess; the error path posts MessageError with no message, so
        // observers get one of the two either way.
        orderDetailsLiveData.value = UiResult.MessageSuccess(result.data)
        loading.value = false
    }

    private fun onOrderDetailsError(result: DataWrapper<OrderDetailsResponseV2>) {
        orderDetailsLiveData.value = UiResult.MessageError(null)
        loading.value = false
    }



    private fun handleCancelResponse(result: DataWrapper<OrderCancelResponse>) {
        switchState(result, ::onCancelLoading, ::onCancelSuccess, ::onCancelError)
    }

    private fun onCancelLoading(result: DataWrapper<OrderCancelResponse>) {
        loading.value = true
    }

    private fun onCancelSuccess(result: DataWrapper<OrderCancelResponse>) {
        loading.value = false
        // Clears loading before posting the result, so observers see the spinner go off before
        // they react to the outcome.
        cancelResult.value = result
    }

    private fun onCancelError(result: DataWrapper<OrderCancelResponse>) {
        // Only loading is cleared; cancelResult is left unchanged.
        loading.value = false
    }

}
