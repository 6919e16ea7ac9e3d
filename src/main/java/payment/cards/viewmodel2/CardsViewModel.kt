/*
 * Drives card operations against a CardRepository and reports each outcome on its own event
 * stream. Every public operation first checks connectivity; when offline it only posts true to
 * networkErrorEvents, and the operation's own stream receives nothing, not even a loading state.
 * When online it hands two lambdas to launchNetworkJob: the first posts a loading result and calls
 * the repository, and the second maps the returned resource to a success or error result on the
 * same stream. Observers should therefore watch both the operation's stream and
 * networkErrorEvents.
 */
package payment.cards.viewmodel2

import android.app.Application
import androidx.lifecycle.LiveData
import app.payment.cards.CardRepository
import cards.UpdateCardRequest
import com.cysanex.base.viewmodel.ApplicationViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import com.cysanex.base.viewmodel.UiResult
import com.teldatec.features.payment.cards.data.model.CardInfo
import network.NetworkUtils
import javax.inject.Inject

class CardsViewModel @Inject constructor(
    application: Application,
    private val cardsDataManager: CardRepository
) : ApplicationViewModel(application) {

    /**
     * All five operations share this stream, so an offline error posted here does not say which
     * call was attempted.
     */
    private val networkErrorLiveEvent = SingleLiveEvent2<Boolean>()
    val networkErrorEvents: LiveData<Boolean> = networkErrorLiveEvent


    private val cardsListLiveEvent = SingleLiveEvent2<UiResult<List<CardInfo>>>()
    val cardsListEvents: LiveData<UiResult<List<CardInfo>>> = cardsListLiveEvent

    private val cardDetailLiveEvent = SingleLiveEvent2<UiResult<CardInfo>>()
    val cardDetailEvents: LiveData<UiResult<CardInfo>> = cardDetailLiveEvent

    private val addCardLiveEvent = SingleLiveEvent2<UiResult<Boolean>>()
    /**
     * Results of addCard are observed through this property.
     */
    val cardStatusEvents: LiveData<UiResult<Boolean>> = addCardLiveEvent

    private val updateCardLiveEvent = SingleLiveEvent2<UiResult<Boolean>>()
    val updateCardEvents: LiveData<UiResult<Boolean>> = updateCardLiveEvent

    private val deleteCardLiveEvent = SingleLiveEvent2<UiResult<Boolean>>()
    val deleteCardEvents: LiveData<UiResult<Boolean>> = deleteCardLiveEvent

    private val loyaltyStatusLiveEvent = SingleLiveEvent2<UiResult<Boolean>>()
    val loyaltyStatusEvents: LiveData<UiResult<Boolean>> = loyaltyStatusLiveEvent

    var selectedCardId: String? = null

    /**
     * Posts loading, then success(true) only when the repository's resource has data whose result
     * is exactly true; missing data, a null result or false all become a generic error.
     */
    fun updateCard(cardId: String, token: String?, requestBody: UpdateCardRequest){
        if (NetworkUtils.isNetworkAvailable(getApplication())) {
            launchNetworkJob(
                {
                    notifyLiveDataValue(updateCardLiveEvent, UiResult.MessageLoading())
                    // A null token is sent as an empty string rather than being left out.
                    cardsDataManager.updateCard(cardId, token.orEmpty(), requestBody)
                },
                { resource ->
                    notifyLiveDataValue(
                        updateCardLiveEvent,
                        if (resource.data?.result == true) {
                            UiResult.MessageSuccess(true)
                        } else {
                            UiResult.MessageError<Boolean>()
                        }
                    )
                }
            )
        } else {
            notifyLiveDataValue(networkErrorLiveEvent, true)
        }
    }

    /**
     * loadCardsForGateway triggers loading of the cards for the given payment gateway
     */
    fun loadCardsForGateway(
        paymentGateway: String,
        isFromMagicCard: Boolean = true
    ) {
        if (NetworkUtils.isNetworkAvailable(getApplication())) {
            // Success requires a non-null cardList; if data or cardList is null, cardsListEvents
            // gets an error and cardDetailEvents is left untouched.
            launchNetworkJob(
                {
                    notifyLiveDataValue(
                        cardsListLiveEvent,
                        UiResult.MessageLoading()
                    )
                    // The loading state is posted before the repository call so the UI can show
                    // progress while the call runs.
                    cardsDataManager.fetchCardDetails(paymentGateway)
                },
                { resource ->
                    resource.data?.cardList?.let { cards ->
                        notifyLiveDataValue(
                            cardsListLiveEvent,
                            UiResult.MessageSuccess(cards)
                        )
                        // The first card whose isDefault is exactly true is also pushed to
                        // cardDetailEvents; with cards [A(false), B(true), C(true)], the whole
                        // list goes to cardsListEvents and only B goes to the detail stream. An
                        // empty list still counts as success and emits no detail.
                        val defaultCard = cards.find { it.isDefault == true }
                        if (defaultCard != null) {
                            notifyLiveDataValue(
                                cardDetailLiveEvent,
                                UiResult.MessageSuccess(defaultCard)
                            )
                        }
                    }
                        ?: notifyLiveDataValue(
                            cardsListLiveEvent,
                            UiResult.MessageError()
                        )
                }
            )
        } else {
            notifyLiveDataValue(networkErrorLiveEvent, true)
        }
    }


    /**
     * Maps the response the same way as updateCard: success(true) only when result is exactly
     * true, otherwise error.
     */
    fun deleteCard(cardId: String) {
        if (NetworkUtils.isNetworkAvailable(getApplication())) {
            launchNetworkJob(
                {
                    notifyLiveDataValue(deleteCardLiveEvent, UiResult.MessageLoading())
                    cardsDataManager.fetchCards(cardId)
                },
                { resource ->
                    notifyLiveDataValue(
                        deleteCardLiveEvent,
                        if (resource.data?.result == true) {
                            UiResult.MessageSuccess(true)
                        } else {
                            UiResult.MessageError<Boolean>()
                        }
                    )
                }
            )
        } else {
            notifyLiveDataValue(networkErrorLiveEvent, true)
        }
    }

    /**
     * Uses the same result mapping as deleteCard and posts to the stream exposed as
     * cardStatusEvents.
     */
    fun addCard(cardInfo: CardInfo) {
        if (NetworkUtils.isNetworkAvailable(getApplication())) {
            launchNetworkJob(
                {
                    notifyLiveDataValue(addCardLiveEvent, UiResult.MessageLoading())
                    cardsDataManager.addCard(cardInfo)
                },
                { resource ->
                    notifyLiveDataValue(
                        addCardLiveEvent,
                        if (resource.data?.result == true) {
                            UiResult.MessageSuccess(true)
                        } else {
                            UiResult.MessageError<Boolean>()

                        }
                    )
                }
            )
        } else {
            notifyLiveDataValue(networkErrorLiveEvent, true)
        }
    }

    /**
     * Unlike the other calls, success here carries a value: the cardDeletionAllowed flag from
     * eligibilityData. Success(false) therefore means the call worked but deletion is not allowed.
     * Only missing eligibilityData, or missing data, yields an error.
     */
    fun fetchLoyaltyCard(loyaltyCardId: String) {
        if (NetworkUtils.isNetworkAvailable(getApplication())) {
            launchNetworkJob(
                {
                    notifyLiveDataValue(loyaltyStatusLiveEvent, UiResult.MessageLoading())
                    cardsDataManager.fetchCardStatus(loyaltyCardId)
                },
                { resource ->
                    notifyLiveDataValue(
                        loyaltyStatusLiveEvent,
                        resource.data?.eligibilityData?.let { data ->
                            UiResult.MessageSuccess(data.cardDeletionAllowed)
                        } ?: run {
                            UiResult.MessageError<Boolean>()
                        }
                    )
                }
            )
        } else {
            notifyLiveDataValue(networkErrorLiveEvent, true)
        }
    }
}
