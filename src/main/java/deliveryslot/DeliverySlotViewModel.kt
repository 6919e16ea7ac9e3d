/*
 * Loads delivery slot info for the current store, language and location, and publishes the outcome
 * through single-shot live events. loadDeliverySlots sends the request through the inherited
 * execute, and each response goes to handleResponse, where switchState picks the loading, success
 * or error handler. Non-null data is posted to deliverySlotInfo; null data or an error posts true
 * to emptyState and clears the stored slot info in shared preferences. Nothing in this class posts
 * to the standard or express message events that it exposes.
 */
package deliveryslot

import android.app.Application
import app.deliveryslot.DeliverySlotApi
import com.cysanex.base.basefeatures.deliveryslot.model.DeliverySlotInfoResponse
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.viewmodel.DataViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2

class DeliverySlotViewModel(
    application: Application,
    schedulerProvider: DataSourceProvider,
    private val deliveryInfoApi: DeliverySlotApi,
    private val baseSharedPreferences: BaseSharedPreferences
) : DataViewModel(application, schedulerProvider) {
    private val emptyState = SingleLiveEvent2<Boolean>()
    private val standardMessage = SingleLiveEvent2<String>()
    private val expressMessage = SingleLiveEvent2<String>()
    private val deliverySlotInfo = SingleLiveEvent2<DeliverySlotInfoResponse>()

    private fun handleResponse(response: DataWrapper<DeliverySlotInfoResponse>) {
        switchState(response,
            { loading ->
                this.handleLoading(loading)
            },
            { success ->
                this.handleSuccess(response, success)
            },
            { error ->
                this.handleError(error)
            })
    }

    /**
     * Loading states post no event, so observers see only a result or an empty state.
     */
    private fun handleLoading(loading: DataWrapper<DeliverySlotInfoResponse>) {

    }

    private fun handleSuccess(
        response: DataWrapper<DeliverySlotInfoResponse>,
        success: DataWrapper<DeliverySlotInfoResponse>
    ) {
        // The check reads the outer response rather than the success argument, so a success with
        // null data counts as empty and wipes the stored slot info, just as an error does.
        if (response.data != null) {
            this.deliverySlotInfo.postValue(response.data)
        } else {
            this.emptyState.postValue(true)
            this.baseSharedPreferences.clearDeliverySlotInfo()
        }
    }

    private fun handleError(error: DataWrapper<DeliverySlotInfoResponse>) {
        this.emptyState.postValue(true)
        this.baseSharedPreferences.clearDeliverySlotInfo()
    }

    /**
     * Store ID, language, area code and coordinates are read from shared preferences at each call,
     * so a later call queries with whatever values are stored by then.
     */
    fun loadDeliverySlots() {
        execute(
            false,
            deliveryInfoApi.getDeliverySlotInfoRx(
                baseSharedPreferences.tryToGetStoreID(),
                baseSharedPreferences.getCurrentLanguage(),
                AndroidUtils.buildLocationParams(
                    getApplication(),
                    baseSharedPreferences.getAreaCode(),
                    baseSharedPreferences.getLatitude(),
                    baseSharedPreferences.getLongitude(),
                    false
                )
            )
        ) { response -> this.handleResponse(response) }
    }

    fun getEmptyState(): SingleLiveEvent2<Boolean> {
        return emptyState
    }

    fun getExpressMessage(): SingleLiveEvent2<String> {
        return expressMessage
    }

    fun getStandardMessage(): SingleLiveEvent2<String> {
        return standardMessage
    }

    fun getDeliverySlotInfo(): SingleLiveEvent2<DeliverySlotInfoResponse> {
        return deliverySlotInfo
    }
}
