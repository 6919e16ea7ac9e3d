/*
 * Runs gift card balance validation and redemption against the payment repository and reports each
 * result as a one-shot UiResult event. It also holds the entered card number as Compose state.
 * Both requests first check connectivity. When offline, they only raise the network error event.
 * When online, they post Loading inside a network job, call the repository, and then post Success
 * with the response data, or Error if that data is null.
 */
package app.giftcard.viewmodel

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import app.di.usecase.PaymentRemoteRepositoryContract
import com.cysanex.base.viewmodel.ApplicationViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import com.cysanex.base.viewmodel.UiResult
import giftcard.model.RedeemGiftCardRequestModel
import giftcard.model.RedeemGiftCardResponseModel
import giftcard.model.ValidateGiftCardRequestModel
import giftcard.model.ValidateGiftCardResponseModel
import network.NetworkUtils

class GiftCardViewModel(
    application: Application, private val giftCardRepository: PaymentRemoteRepositoryContract
) : ApplicationViewModel(application) {

    private val _networkError: SingleLiveEvent2<Boolean> = SingleLiveEvent2()
    private val _giftCardBalance: SingleLiveEvent2<UiResult<ValidateGiftCardResponseModel>> =
        SingleLiveEvent2()
    private val _redeemResult: SingleLiveEvent2<UiResult<RedeemGiftCardResponseModel>> =
        SingleLiveEvent2()

    /**
     * This is Compose state, starting empty, so UI that reads cardNumberState recomposes on each
     * edit. getCardNumber returns whatever value it holds at that moment.
     */
    private val cardNumber: MutableState<String> = mutableStateOf("")

    /**
     * It is exposed as MutableState rather than read-only state, so the UI writes into the same
     * holder that getCardNumber reads.
     */
    val cardNumberState: MutableState<String> = this@GiftCardViewModel.cardNumber
    fun getCardNumber() = cardNumber.value

    val networkError: LiveData<Boolean> = _networkError
    val giftCardBalance: SingleLiveEvent2<UiResult<ValidateGiftCardResponseModel>> =
        _giftCardBalance
    val redeemResult: SingleLiveEvent2<UiResult<RedeemGiftCardResponseModel>> =
        _redeemResult

    fun redeemGiftCard(channelCode: String, requestModel: RedeemGiftCardRequestModel) {
        if (NetworkUtils.isNetworkAvailable(getApplication())) {
            // Loading is posted inside the job's block, just before the repository call. onSuccess
            // then turns a response with null data into MessageError rather than leaving observers
            // on Loading.
            launchNetworkJobWithException(
                block = {
                    notifyLiveDataValue(_redeemResult, UiResult.MessageLoading())
                    giftCardRepository.redeemGiftCard(channelCode, requestModel)
                }, onSuccess = {
                    val data = it.data
                    if (data != null) {
                        notifyLiveDataValue(
                            _redeemResult, UiResult.MessageSuccess(data)
                        )
                    } else {
                        notifyLiveDataValue(
                            _redeemResult, UiResult.MessageError()
                        )
                    }
                }
            )
        } else {
            // Offline path: no request is made and no Loading is posted. Only networkError fires
            // with true, so redeemResult observers receive nothing.
            notifyLiveDataValue(_networkError, true)
        }
    }

    /**
     * Mirrors redeemGiftCard, but calls validateGiftCard and reports through giftCardBalance. The
     * offline case likewise only fires networkError.
     */
    fun fetchGiftCardBalance(channelCode: String, requestModel: ValidateGiftCardRequestModel) {
        if (NetworkUtils.isNetworkAvailable(getApplication())) {
            launchNetworkJobWithException(
                block = {
                    notifyLiveDataValue(
                        _giftCardBalance, UiResult.MessageLoading()
                    )
                    giftCardRepository.validateGiftCard(channelCode, requestModel)
                }, onSuccess = {
                    val data = it.data
                    if (data != null) {
                        // The validation response is passed on whole, so observers read the
                        // balance fields from the response model themselves.
                        notifyLiveDataValue(
                            _giftCardBalance, UiResult.MessageSuccess(data)
                        )
                    } else {
                        notifyLiveDataValue(
                            _giftCardBalance, UiResult.MessageError()
                        )
                    }
                }
            )
        } else {
            notifyLiveDataValue(_networkError, true)
        }
    }
}
