/*
 * Loads return orders for the post-order screens. It exposes the repository's paging flow directly
 * and fetches a single return's details into one-shot LiveData events.
 */
package returnorder

import android.app.Application
import androidx.lifecycle.LiveData
import com.cysanex.base.viewmodel.ApplicationViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import com.cysanex.base.viewmodel.UiResult
import com.teldatec.features.postorder.data.models.returnorder.ReturnOrder
import network.NetworkUtils
import javax.inject.Inject
import postorder.repository.ReturnOrderRepository

class ReturnOrderViewModel
@Inject
constructor(
    application: Application,
    private val returnOrderDataManager: ReturnOrderRepository
) : ApplicationViewModel(application) {

    // Emits true once per offline fetch attempt.
    private val internetErrorData = SingleLiveEvent2<Boolean>()
    val getInternetError: LiveData<Boolean> = internetErrorData

    private val orderData = SingleLiveEvent2<UiResult<ReturnOrder>>()
    val orderLiveData: LiveData<UiResult<ReturnOrder>> = orderData

    suspend fun fetchReturnOrderData() = returnOrderDataManager.getReturnOrdersPagingFlow()

    fun fetchReturnDetails(rmaNumber: String) {
        // The network is checked before anything is launched. When offline, no request is made and
        // orderData receives nothing.
        if (NetworkUtils.isNetworkAvailable(getApplication<Application>())) {
            launchNetworkJob({
                // Loading is posted inside the job, just before the repository call, so observers
                // see it first.
                notifyLiveDataValue(orderData, UiResult.MessageLoading())
                returnOrderDataManager.getReturnDetails(rmaNumber)
            }, {
                // Success needs both nested data levels to be non-null. Either being null posts a
                // MessageError instead.
                it.data?.data?.let { resource ->
                    notifyLiveDataValue(orderData, UiResult.MessageSuccess(resource))
                } ?: run {
                    notifyLiveDataValue(orderData, UiResult.MessageError())
                }
            })
        } else {
            notifyLiveDataValue(internetErrorData, true)
        }
    }

    companion object
}
