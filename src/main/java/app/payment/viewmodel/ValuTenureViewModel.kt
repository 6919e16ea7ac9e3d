/*
 * Requests instalment tenure options from BnplTenuresApi and republishes the outcome. execute runs
 * the call with a loader and hands each DataWrapper state to handleValuTenureResponse, which
 * dispatches it to the loading, success or error handler. A success with data is re-wrapped and
 * posted to valuTenureLiveData. Missing data and most errors post an empty wrapper built with
 * DataState(2). A 400 response whose error body carries D_VALU_NOT_ELIGIBLE instead fires
 * notEligibleLiveData, so observers can tell ineligibility apart from other failures.
 */
package app.payment.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import app.payment2.ValuTenureRequest
import app.payment2.ValuTenureResponse
import com.jalladex.persistence.data.checkout.error.Error
import com.cysanex.base.model.data.DataState
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.DataSourceProvider
import com.cysanex.base.viewmodel.DataViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import paymentapi.BnplTenuresApi
import retrofit2.HttpException

class ValuTenureViewModel constructor(
    application: Application,
    schedulerProvider: DataSourceProvider,
    private val api: BnplTenuresApi,
    private val sharedPreferences: BaseSharedPreferences
) : DataViewModel(application, schedulerProvider) {

    private val valuTenureData = SingleLiveEvent2<DataWrapper<ValuTenureResponse>>()
    val valuTenureLiveData: LiveData<DataWrapper<ValuTenureResponse>> = valuTenureData

    private val notEligibleData = SingleLiveEvent2<Boolean>()
    val notEligibleLiveData: LiveData<Boolean> = notEligibleData

    companion object

    fun requestValuTenure(valuTenureRequest: ValuTenureRequest) {
        val channel = "carrefour"

        execute(
            shouldShowLoader = true,
            apiCall = api.postBnplTenures(channel, valuTenureRequest),
        ) {
            // Every state reported by execute passes through here, so the loading, success and
            // error handling all lives in the handlers below.
            handleValuTenureResponse(it)
        }
    }

    private fun handleValuTenureResponse(
        responseDataWrapper: DataWrapper<ValuTenureResponse>
    ) {
        responseDataWrapper.switchState(
            onLoading = { onValuTenureLoading(responseDataWrapper, it) },
            onSuccess = { onValuTenureSuccess(responseDataWrapper, it) },
            onError = { onValuTenureError(it) }
        )
    }

    private fun onValuTenureLoading(
        responseDataWrapper: DataWrapper<ValuTenureResponse>,
        loading: DataWrapper<ValuTenureResponse>
    ) {
        // Posts the loading form of the wrapper received from execute.
        valuTenureData.postValue(responseDataWrapper.loading())
    }

    private fun onValuTenureSuccess(
        responseDataWrapper: DataWrapper<ValuTenureResponse>,
        success: DataWrapper<ValuTenureResponse>
    ) {
        // When data is present, success.data is posted in a new DataState(1) wrapper. Otherwise
        // the same empty DataState(2) wrapper used for failures is posted.
        if (responseDataWrapper.data != null) {
            valuTenureData.postValue(DataWrapper(DataState(1), success.data))
        } else {
            valuTenureData.postValue(DataWrapper(DataState(2), null))
        }
    }

    private fun onValuTenureError(it: DataWrapper<ValuTenureResponse>) {
        // Only HTTP 400 has its error body inspected. Any other code goes straight to the generic
        // empty wrapper.
        when (it.errorEntity.code) {
            400 -> {
                val throwable: Throwable? = it.errorEntity.throwable
                // A missing throwable, or one that is not a Retrofit HttpException, has no error
                // body to read and is treated as a generic failure.
                if (throwable != null && throwable is HttpException) {
                    // An OkHttp response body can be read only once, so the text is captured here
                    // and then parsed.
                    val responseBody: String? = throwable.response()?.errorBody()?.string()
                    val errorResponse = getErrorResponse(responseBody, Error::class.java)
                    // The constant is compared first, so a null parse result or a null errorCode
                    // safely counts as not matching and falls to the generic failure.
                    if ("D_VALU_NOT_ELIGIBLE" == errorResponse?.errorCode) {
                        notifyLiveDataValue(notEligibleData, true)
                    } else {
                        valuTenureData.postValue(DataWrapper(DataState(2), null))
                    }
                } else {
                    valuTenureData.postValue(DataWrapper(DataState(2), null))
                }
            }

            else -> {
                valuTenureData.postValue(DataWrapper(DataState(2), null))
            }
        }
    }

}
