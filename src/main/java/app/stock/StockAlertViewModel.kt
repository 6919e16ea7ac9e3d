/*
 * Reads and changes one bag option through the data manager and reports each outcome as a one-shot
 * UiResult event. loadStockStatus publishes the opted flag to status, and updateToggle publishes
 * loading and then the outcome to toggleResult.
 */
package app.stock

import android.app.Application
import androidx.lifecycle.LiveData
import com.cysanex.base.viewmodel.ApplicationViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import com.cysanex.base.viewmodel.UiResult
import datamanager.SubstituteBagDataManager
import javax.inject.Inject

class StockAlertViewModel @Inject constructor(
    application: Application,
    private val dataManager: SubstituteBagDataManager
) : ApplicationViewModel(application) {

    private val mutableStatus = SingleLiveEvent2<UiResult<Boolean>>()
    val status: LiveData<UiResult<Boolean>> = mutableStatus

    private val mutableToggleResult = SingleLiveEvent2<UiResult<Boolean>>()
    val toggleResult: LiveData<UiResult<Boolean>> = mutableToggleResult

    fun loadStockStatus(): Unit = launchNetworkJobWithException({ dataManager.getBagOption() }) {
        // A null response body gives an error, but a body with null inner data gives
        // success(false).
        it.data?.let { resource ->
            notifyLiveDataValue(
                mutableStatus, UiResult.MessageSuccess(resource.data?.dradeRexOpted == true)
            )
        } ?: notifyLiveDataValue(mutableStatus, UiResult.MessageError())
    }

    fun updateToggle(enabled: Boolean): Unit = launchNetworkJobWithException({
        // Loading is emitted inside the job, just before the request.
        notifyLiveDataValue(mutableToggleResult, UiResult.MessageLoading())
        dataManager.updateBagOption(enabled)
    }) {
        // Success echoes the requested value, not a value from the server; a null or false result
        // counts as an error.
        if (it.data?.result == true) notifyLiveDataValue(
            mutableToggleResult, UiResult.MessageSuccess(enabled)
        ) else notifyLiveDataValue(mutableToggleResult, UiResult.MessageError())
    }
}
