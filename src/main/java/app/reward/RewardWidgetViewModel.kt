/*
 * Fetches the reward card for the card number stored in preferences and publishes loading, success
 * or error as UiResult values on rewardState. fetchRewardCard hands the API call to the inherited
 * execute along with a callback. switchState then routes each DataWrapper that arrives to one of
 * the three handlers below.
 */
package app.reward

import android.app.Application
import app.base.AppComponentHolder
import com.jalladex.persistence.data.reward.RewardResponse
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.SchedulerProvider
import com.cysanex.base.viewmodel.DataViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import com.cysanex.base.viewmodel.UiResult
import network.NetworkUtils
import rewards.RewardWidgetApi

class RewardWidgetViewModel(
    application: Application,
    schedulerProvider: SchedulerProvider,
    private val rewardWidgetApi: RewardWidgetApi,
    private val baseSharedPreferences: BaseSharedPreferences
) : DataViewModel(
    application, schedulerProvider
) {
    /**
     * A SingleLiveEvent2, so each result is meant for a single delivery to observers rather than
     * being replayed as lasting state.
     */
    val rewardState = SingleLiveEvent2<UiResult<RewardResponse>>()

    fun fetchRewardCard() {
        // When the network is unavailable, nothing is requested and rewardState is left unchanged,
        // so observers receive no error.
        if (NetworkUtils.isNetworkAvailable(AppComponentHolder.getAppContext())) {
            execute(true, rewardWidgetApi.getRewardCard(
               baseSharedPreferences.cardNumber)
            ) { dataWrapper -> handleResponse(dataWrapper) }
        }
    }

    private fun handleResponse(response: DataWrapper<RewardResponse>) {
        switchState(response, { item: DataWrapper<RewardResponse> ->
            onLoading(item)
        }, { item: DataWrapper<RewardResponse> ->
            onSuccess(item)
        }, { item: DataWrapper<RewardResponse> ->
            onFailure(item)
        })
    }

    private fun onLoading(item: DataWrapper<RewardResponse>) {
        rewardState.value = UiResult.MessageLoading()
    }

    private fun onSuccess(successDataWrapper: DataWrapper<RewardResponse>) {
        // Only the success handler forwards a payload, the wrapper's data. The loading and error
        // handlers ignore their argument.
        rewardState.value = UiResult.MessageSuccess(successDataWrapper.data)
    }

    private fun onFailure(item: DataWrapper<RewardResponse>) {
        rewardState.value = UiResult.MessageError()
    }
}
