/*
 * Loads the ZenreRio response into LiveData as a loading, success or error result. A successful
 * fetch is published only when the timestamp stored in the repository is more than a day old.
 * Callers record a new timestamp through updateLastFetchTime, which load never calls itself.
 */
package app.zenrerio

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cysanex.base.feature.zenrerio.ZenreRioResponse
import com.cysanex.base.model.data.Response
import com.cysanex.base.model.error.ErrorEntity
import com.cysanex.base.utils.DateUtils
import com.cysanex.base.viewmodel.ApplicationViewModel
import com.cysanex.base.viewmodel.UiResult
import zenrerio.data.ZenreRioRepository
import kotlinx.coroutines.launch

class ZenreRioViewModel(
    private val application: Application,
    private val dataManager: ZenreRioRepository
) : ApplicationViewModel(application) {
    private val mutableState = MutableLiveData<UiResult<ZenreRioResponse>>()
    val state: LiveData<UiResult<ZenreRioResponse>> = mutableState

    private val lastFetchTime: Long get() = dataManager.getTimestamp()


    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms. With a stored time of 0, any current time counts as
     * expired, while a timestamp saved an hour ago does not.
     */
    private fun isCacheExpired(): Boolean {
        val cacheExpiryTime = 24 * 60 * 60 * 1000L // 24 hours
        return DateUtils.getCurrentMillis() - lastFetchTime > cacheExpiryTime
    }


    fun load() {
        viewModelScope.launch {
            mutableState.value = (UiResult.MessageLoading())
            when (val response =
                dataManager.fetchZenreRio()) {
                is Response.Success -> {
                    // When the cache has not expired, state stays at MessageLoading after the
                    // fetch completes.
                    if (isCacheExpired()) {
                        mutableState.value =
                            UiResult.MessageSuccess(response.data.data)
                    }
                }

                is Response.Error -> mutableState.value =
                    UiResult.MessageError(errorEntity = ErrorEntity(null, response.error, null, 0))
            }
        }
    }

    fun updateLastFetchTime() {
        dataManager.saveTimestamp(DateUtils.getCurrentMillis())
    }
}
