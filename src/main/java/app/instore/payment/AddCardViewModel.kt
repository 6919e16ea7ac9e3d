/*
 * Sends a card to the card API under the stored store ID and current language, and turns the reply
 * into events on result. addCard checks connectivity first: when offline it posts true on
 * noNetwork and sends nothing. Otherwise execute runs the request and hands each DataWrapper to
 * dispatchCardResponse. There switchState picks one of three handlers, which post MessageLoading,
 * MessageSuccess or MessageError on result.
 */
package app.instore.payment

import android.app.Application
import androidx.lifecycle.LiveData
import app.network.api.CardApi
import com.jalladex.persistence.data.base.BaseResponse
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.SchedulerProvider
import com.cysanex.base.viewmodel.DataViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import com.cysanex.base.viewmodel.UiResult
import com.teldatec.features.payment.cards.data.model.CardInfo
import network.NetworkUtils
import app.picker.toBooleanOrFalse
import javax.inject.Inject

class AddCardViewModel @Inject constructor(
    application: Application,
    schedulerProvider: SchedulerProvider,
    private val baseSharedPreferences: BaseSharedPreferences,
    private val api: CardApi
) : DataViewModel(application, schedulerProvider) {

    private val mutableNoNetwork = SingleLiveEvent2<Boolean>()
    val noNetwork: LiveData<Boolean> get() = mutableNoNetwork

    private val mutableResult = SingleLiveEvent2<UiResult<Boolean>>()
    val result: LiveData<UiResult<Boolean>> get() = mutableResult

    fun addCard(cardInfo: CardInfo) {
        if (NetworkUtils.isConnected(getApplication<Application>())) execute(
            true, api.addCard(
                baseSharedPreferences.tryToGetStoreID(),
                baseSharedPreferences.getCurrentLanguage(),
                cardInfo
            ), ::dispatchCardResponse
        )
        else notifyLiveDataValue(mutableNoNetwork, true)
    }

    private fun dispatchCardResponse(response: DataWrapper<*>) {
        switchState(
            response,
            ::postEmptyResult,
            ::postCardResult,
            ::postCardError
        )
    }

    private fun postEmptyResult(response: DataWrapper<*>) =
        notifyLiveDataValue(mutableResult, UiResult.MessageLoading())

    private fun postCardResult(response: DataWrapper<*>) =
        notifyLiveDataValue(mutableResult, UiResult.MessageSuccess(
            data = (response.data as BaseResponse<*>?)?.result.toBooleanOrFalse()
        ))

    private fun postCardError(response: DataWrapper<*>) {
        // Without an Apigee error the call is reported as failed with no message
        response.errorEntity?.errorState?.apigeeError?.let {
            // The message comes from the Apigee error's meta and is itself null when meta or its
            // message is missing.
            notifyLiveDataValue(mutableResult, UiResult.MessageError(
                message = it.meta?.message
            ))
        } ?: notifyLiveDataValue(mutableResult, UiResult.MessageError(
            message = null
        ))
    }
}
