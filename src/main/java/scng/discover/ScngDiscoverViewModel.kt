/*
 * Loads the discover page through DiscoverPageApi and publishes the result to observers. discover
 * hands the request to DataViewModel.execute, whose callback routes each DataWrapper state through
 * switchState to one handler. Successes with content go to discoveredData, and failures go to
 * errors.
 */
package scng.discover

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.fendemex.api.DiscoverPageApi
import com.jalladex.persistence.data.base.BaseResponse
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.model.error.ErrorEntity
import com.cysanex.base.utils.SchedulerProvider
import com.cysanex.base.viewmodel.DataViewModel
import scng.discover.model.DiscoverResponse

class ScngDiscoverViewModel(
    application: Application,
    schedulerProvider: SchedulerProvider,
    private val scngDiscoverService: DiscoverPageApi
) : DataViewModel(application, schedulerProvider) {

    val discoveredData = MutableLiveData<DiscoverResponse>()
    val errors = MutableLiveData<ErrorEntity>()

    fun discover() {
        execute(true,
            scngDiscoverService.getDiscoverPage()
        ) {
            handleDiscoverResult(it)
        }
    }

    private fun handleDiscoverResult(dataWrapper: DataWrapper<BaseResponse<DiscoverResponse>>) {
        // switchState picks one of the three lambdas by the wrapper's state. The casts narrow the
        // wrapper back to this response type.
        switchState(
            dataWrapper,
            { onDiscoverLoading(it as DataWrapper<BaseResponse<DiscoverResponse>>) },
            { onDiscoverSuccess(it as DataWrapper<BaseResponse<DiscoverResponse>>) },
            { onDiscoverError(it as DataWrapper<BaseResponse<DiscoverResponse>>) }
        )
    }

    /**
     * The loading state posts nothing.
     */
    private fun onDiscoverLoading(dataWrapper: DataWrapper<BaseResponse<DiscoverResponse>>) {
    }

    private fun onDiscoverSuccess(dataWrapper: DataWrapper<BaseResponse<DiscoverResponse>>) {
        val response = dataWrapper.data?.data
        // A success without a payload is reported on errors instead, so observers get a failure
        // rather than no update at all.
        if (response != null)
            notifyLiveDataValue(discoveredData, response)
        else
            notifyLiveDataValue(errors, ErrorEntity(""))
    }

    private fun onDiscoverError(dataWrapper: DataWrapper<BaseResponse<DiscoverResponse>>) {
        notifyLiveDataValue(errors, dataWrapper.errorEntity)
    }

}
