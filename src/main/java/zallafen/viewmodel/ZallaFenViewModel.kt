/*
 * Fetches ZallaFen data from the repository through ApplicationViewModel's launchNetworkJob.
 * Progress and outcome are published as one-shot UiResult events on zallaFen.
 */
package zallafen.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import zallafen.ZallaFenRepository
import com.cysanex.base.model.data.Resource
import com.cysanex.base.viewmodel.ApplicationViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import com.cysanex.base.viewmodel.UiResult
import com.teldatec.models.zallafen.ZallaFenResponseModel
import javax.inject.Inject

class ZallaFenViewModel @Inject constructor(
    application: Application,
    zallaFenDataManager: ZallaFenRepository
) : ApplicationViewModel(application) {

    private val dataManager: ZallaFenRepository = zallaFenDataManager
    /**
     * Single-event holder, exposed read-only through zallaFen so only this class posts values.
     */
    private val mutableZallaFen = SingleLiveEvent2<UiResult<ZallaFenResponseModel>>()
    val zallaFen: LiveData<UiResult<ZallaFenResponseModel>> = mutableZallaFen

    fun loadZallaFen() {
        launchNetworkJob(
            networkCall = {
                notifyLiveDataValue(mutableZallaFen, UiResult.MessageLoading())
                dataManager.fetchZallaFen()
            },
            onSuccess = { resource: Resource<ZallaFenResponseModel> ->
                val data = resource.data
                if (data != null) {
                    // The repository's Resource is unwrapped here, so observers receive the model
                    // itself rather than the Resource.
                    notifyLiveDataValue(mutableZallaFen, UiResult.MessageSuccess(data))
                } else {
                    // A successful resource with null data is reported as an error, so a success
                    // event always carries a model.
                    notifyLiveDataValue(mutableZallaFen, UiResult.MessageError())
                }
            }
        )
    }
}
