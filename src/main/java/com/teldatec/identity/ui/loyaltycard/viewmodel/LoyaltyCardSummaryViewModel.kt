/*
 * Holds the state behind a loyalty-card screen and starts the network calls that fill it. Each
 * fetch method reads the current value of one state holder and launches a coroutine in
 * viewModelScope, on Dispatchers.IO unless a dispatcher is passed. It hands a use case the
 * loading, result and error handler objects, built from this view model and that snapshot, and
 * results come back only through those handlers. callInitialApis chooses which fetches run at
 * start. Lookups such as getOffers, getOfferDetail and getTransactionData read whatever the latest
 * state holds. Card numbers are read from and written to the shared preferences reached through
 * loyaltyCardUseCases.
 */
package com.teldatec.identity.ui.loyaltycard.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.delivery.state.ViewState

import com.jalladex.persistence.data.cms.myclub.HomeMyClubSummaryData
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.feature.loyalty.OfferListType
import com.cysanex.base.utils.StringUtils
import com.teldatec.identity.data.models.loyalty.HelpCenterResposne
import com.teldatec.identity.data.models.loyalty.LoyaltyOfferData
import com.teldatec.identity.data.usecase.loyaltycard.HelpCenterUseCase
import com.teldatec.identity.data.usecase.loyaltycard.LoyaltyCardOffersUseCase
import com.teldatec.identity.data.usecase.loyaltycard.LoyaltyCardUseCases
import com.teldatec.identity.data.usecase.loyaltycard.LoyaltyGenericOffersUseCase
import com.teldatec.identity.data.usecase.loyaltycard.SwitchLoyaltyOfferActivationUseCase
import com.teldatec.identity.domain.loyaltycard.ILoyaltyCardUiState
import com.teldatec.identity.domain.loyaltycard.cardsummary.CardSummaryResponse
import com.teldatec.identity.domain.loyaltycard.transactionsummery.LoyaltyTransactionDetail
import com.teldatec.identity.domain.loyaltycard.transactionsummery.TransactionListResponse
import com.teldatec.identity.ui.loyaltycard.OfferType

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Every fetch takes its dispatcher as a parameter with a default, so a caller can run the use case
 * on a different dispatcher without changing this class.
 */
class LoyaltyCardSummaryViewModel constructor(
    private val loyaltyCardUseCases: LoyaltyCardUseCases,
    private val loyaltyCardOffersUseCase: LoyaltyCardOffersUseCase,
    private val loyaltyGenericOffersUseCase: LoyaltyGenericOffersUseCase,
    private val switchLoyaltyOfferActivationUseCase: SwitchLoyaltyOfferActivationUseCase,
    private val helpCenterUseCase: HelpCenterUseCase
) : ViewModel() {
    /**
     * Constructed with true, as are the offer, generic offer, filtered transaction and country
     * card holders, while the reward and link holders start with false.
     */
    internal val _loyaltyCardSummaryData = mutableStateOf(ILoyaltyCardUiState.LoyaltyCardUiState(true))

    internal val _shareRewardCalData = mutableStateOf(ILoyaltyCardUiState.LoyaltyCardUiState(false))

    internal val _loyaltyOfferData = mutableStateOf(ILoyaltyCardUiState.LoyaltyCardUiState(true))

    internal val _loyaltyGenericOfferData = mutableStateOf(ILoyaltyCardUiState.LoyaltyCardUiState(true))

    internal val _transactionFilteredListData = mutableStateOf(ILoyaltyCardUiState.LoyaltyCardUiState(true))

    internal val _linkCardResponse = mutableStateOf(ILoyaltyCardUiState.LoyaltyCardUiState(false))

    /**
     * Stays null until getOfferDetail or getGenericOfferDetail runs, and goes back to null when
     * the requested id is not found.
     */
    val offerDetailData = MutableStateFlow<LoyaltyOfferData?>(null)
    internal val _helpCenterData = MutableLiveData<HelpCenterResposne>()

    /**
     * Read-only view of the same holder as _loyaltyGenericOfferData; getOffers reads generic
     * offers through it.
     */
    val loyaltyGenericOffer : State<ILoyaltyCardUiState.LoyaltyCardUiState> = _loyaltyGenericOfferData
    /**
     * getTransactionData reads this without an initialization check, so it must be assigned before
     * that method is called, or Kotlin throws UninitializedPropertyAccessException.
     */
    internal lateinit var _transactionUnFilteredResponse: TransactionListResponse
    private lateinit var _transactionResponse: TransactionListResponse

    internal val _countrySpecificCardData = mutableStateOf(ILoyaltyCardUiState.LoyaltyCardUiState(true))
    val isFendetraLinked = mutableStateOf(true)
    private val shareTransactionHistoryLiveData = MutableLiveData<ViewState<HomeMyClubSummaryData>>()
    /**
     * Exposes the same MutableLiveData object as the private field, not a read-only copy, so
     * observers and writers share one instance.
     */
    val shareTransactionHistoryData: MutableLiveData<ViewState<HomeMyClubSummaryData>> = shareTransactionHistoryLiveData

    // myClub offer
    private val myClubOfferLiveData = MutableLiveData<ViewState<HomeMyClubSummaryData>>()
    val myClubOfferData: MutableLiveData<ViewState<HomeMyClubSummaryData>> = myClubOfferLiveData

    /**
     * Reward data is fetched only when getMyClubMilestone returns non-null, and generic offers
     * only when that feature flag is on, while the summary and card offers are always requested.
     * Each call launches its own coroutine, so the fetches run concurrently and may finish in any
     * order. The one string is passed to every fetch as its errorMessage.
     */
    private fun callOtherApiForMyClub(defaultCountryISO: String) {
        if (FeatureToggleHelperImp.getMyClubMilestone() != null) {
            getRewardCalData(defaultCountryISO)
        }
        getLoyaltyCardSummary(defaultCountryISO)
        callLoyaltyCardOffersAPI(defaultCountryISO)
        if (FeatureToggleHelperImp.isFeatureSupported("loyalty.generic_offers.enabled")) {
            getLoyaltyGenericOffers(defaultCountryISO)
        }
    }

    /**
     * The share path fetches only the summary and
     * the card offers. Every other path goes through callOtherApiForMyClub.
     */
    fun callInitialApis(isShareSupported: Boolean, errorMessage: String) {
        // Only this path passes isShareSupported = true, which goes to the summary's response
        // handler.
        if (isShareSupported) {
            getLoyaltyCardSummary(errorMessage, isShareSupported = true)
            callLoyaltyCardOffersAPI(errorMessage)
        } else {
            callOtherApiForMyClub(errorMessage)
        }
    }

    private fun getLoyaltyGenericOffers(
        errorMessage: String,
        dispatcherIO: CoroutineDispatcher = Dispatchers.IO
    ) {
        // The state is captured before launching, and every handler copies from that snapshot.
        val currentState = _loyaltyGenericOfferData.value
        // Launching on dispatcherIO keeps the use case off the caller's thread, and the launched
        // job is cancelled with viewModelScope.
        viewModelScope.launch(dispatcherIO) {
            loyaltyGenericOffersUseCase.invoke(
                LoyaltyGenericOffersLoadingHandler(this@LoyaltyCardSummaryViewModel, currentState),
                LoyaltyGenericOffersResponseHandler(this@LoyaltyCardSummaryViewModel, currentState),
                LoyaltyGenericOffersErrorHandler(this@LoyaltyCardSummaryViewModel, currentState, errorMessage)
            )
        }
    }

    private fun getHelpCenterInfo(
        dispatcherIO: CoroutineDispatcher = Dispatchers.IO
    ) {
        viewModelScope.launch(dispatcherIO) {
            helpCenterUseCase(
                HelpCenterLoadingHandler,
                HelpCenterResultHandler(this@LoyaltyCardSummaryViewModel),
                HelpCenterInfoErrorHandler
            )
        }
    }

    /**
     * Returns whatever number the shared preferences hold, which saveCardData and saveCardNumber
     * write.
     */
    fun getCardNumber(): String {
        return loyaltyCardUseCases.baseSharedPreferences.getSavedCardNumber()
    }

    fun saveCardNumber(cardNumber: String) {
        loyaltyCardUseCases.baseSharedPreferences.storeCardNumber(cardNumber)
    }

    /**
     * Returns the mutable holder itself, so a caller that assigns its value changes this view
     * model's state.
     */
    val countrySpecificCardData: MutableState<ILoyaltyCardUiState.LoyaltyCardUiState> get() = _countrySpecificCardData

    val helpCenterData: MutableLiveData<HelpCenterResposne> get() = _helpCenterData

    // Saves a returned card number locally, or fills a missing one from the locally saved number
    fun saveCardData(cardResponse: CardSummaryResponse) {
        // Does nothing when there is no summary data or no points object. An empty or null
        // cardNumber is replaced by the saved one, and any other value is stored. For example, ""
        // becomes the saved number, while "1234" is written to preferences. The else branch runs
        // only when cardNumber is non-null and non-empty, which the !! relies on.
        if (cardResponse.cardSummaryData != null && cardResponse.cardSummaryData?.homeMyClubPoints != null) {
            if (cardResponse.cardSummaryData?.homeMyClubPoints?.cardNumber.isNullOrEmpty()) {
                cardResponse.cardSummaryData?.homeMyClubPoints?.cardNumber =
                    loyaltyCardUseCases.baseSharedPreferences.getSavedCardNumber()
            } else {
                saveCardNumber(
                    cardResponse.cardSummaryData?.homeMyClubPoints?.cardNumber!!
                )
            }
        }

    }

    val linkCardResponse: MutableState<ILoyaltyCardUiState.LoyaltyCardUiState> get() = _linkCardResponse

    /**
     * Within this file, isShareSupported is true only on the share path of callInitialApis. Other
     * callers get the default false.
     */
    fun getLoyaltyCardSummary(
        errorMessage: String,
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
        isShareSupported: Boolean = false
    ) {
        // Snapshot taken on the calling thread before the coroutine starts; the loading and error
        // handlers build on it rather than on later state.
        val currentState = _loyaltyCardSummaryData.value
        viewModelScope.launch(dispatcher) {
            loyaltyCardUseCases.fetchCardSummary(
                LoyaltyCardSummaryLoadingHandler(this@LoyaltyCardSummaryViewModel, currentState),
                LoyaltyCardSummaryResponseHandler(this@LoyaltyCardSummaryViewModel, isShareSupported, errorMessage, currentState),
                LoyaltyCardSummaryErrorHandler(this@LoyaltyCardSummaryViewModel, currentState, errorMessage)
            )
        }
    }


    val loyaltyCardSummaryData: MutableState<ILoyaltyCardUiState.LoyaltyCardUiState> get() = _loyaltyCardSummaryData

    /**
     * firstOrNull returns the matching offer object itself. Its isActivated and isProcessRunning
     * states are changed in place. The holder is then reassigned a copy carrying the same list
     * reference. When no id matches, only that reassignment happens.
     */
    internal fun updateOfferList(data: LoyaltyOfferData, isActivated: Boolean) {
        val index = _loyaltyOfferData.value.loyaltyOfferDataList?.firstOrNull {
            it.id == data.id
        }
        index?.isActivated?.value = isActivated
        index?.isProcessRunning?.value = false
        _loyaltyOfferData.value = _loyaltyOfferData.value.copy(
            loyaltyOfferDataList = _loyaltyOfferData.value.loyaltyOfferDataList
        )
    }

    val loyaltyOfferData: MutableState<ILoyaltyCardUiState.LoyaltyCardUiState> get() = _loyaltyOfferData

    /**
     * Within this file, this runs at start only when the milestone toggle returns non-null, and
     * never on the share path.
     */
    fun getRewardCalData(
        errorMessage: String,
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
    ) {
        val currentState = _shareRewardCalData.value
        viewModelScope.launch(dispatcher) {
            loyaltyCardUseCases.fetchShareRewardData(
                RewardCalDataLoadingHandler(this@LoyaltyCardSummaryViewModel, currentState),
                RewardCalDataResponseHandler(this@LoyaltyCardSummaryViewModel, currentState),
                RewardCalDataErrorHandler(this@LoyaltyCardSummaryViewModel, currentState, errorMessage)
            )
        }
    }

    val shareRewardCalData: MutableState<ILoyaltyCardUiState.LoyaltyCardUiState> get() = _shareRewardCalData

    /**
     * True when the saved card number is null or empty, the same case in which saveCardData fills
     * a response from preferences.
     */
    fun isCardNotSavedLocally(): Boolean {
        return StringUtils.isNullOrEmpty(loyaltyCardUseCases.baseSharedPreferences.getSavedCardNumber())
    }

    fun getCountrySpecificCards(
        errorMessage: String,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ) {
        val currentState = _countrySpecificCardData.value
        viewModelScope.launch(dispatcher) {
            loyaltyCardUseCases.getCountrySpecificCard(
                CountrySpecificCardsLoadingHandler(this@LoyaltyCardSummaryViewModel, currentState),
                CountrySpecificCardsResultHandler(this@LoyaltyCardSummaryViewModel, currentState),
                CountrySpecificCardsErrorHandler(this@LoyaltyCardSummaryViewModel, currentState, errorMessage)
            )
        }
    }

    /**
     * offerId defaults to an empty string and goes only to the result handler. The loading and
     * error handlers get the state snapshot instead.
     */
    fun callLoyaltyCardOffersAPI(
        errorMessage: String,
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
        offerId: String = ""
    ) {
        val currentState = _loyaltyOfferData.value
        viewModelScope.launch(dispatcher) {
            loyaltyCardOffersUseCase.invoke(
                OffersLoadingHandler(this@LoyaltyCardSummaryViewModel, currentState),
                OffersResultHandler(this@LoyaltyCardSummaryViewModel, offerId),
                OffersErrorHandler(this@LoyaltyCardSummaryViewModel, currentState, errorMessage)
            )
        }
    }

    /**
     * No state snapshot is taken here. Both the result handler and the error handler receive the
     * offer itself, and the loading handler is a shared object.
     */
    fun callSwitchOfferActivationAPI(
        requestedOfferData: LoyaltyOfferData,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ) {
        // The use case gets the flag as it stands before switching.
        viewModelScope.launch(dispatcher) {
            switchLoyaltyOfferActivationUseCase.invoke(
                requestedOfferData.isActivated.value,
                requestedOfferData,
                SwitchOfferResultHandler(this@LoyaltyCardSummaryViewModel, requestedOfferData),
                SwitchOfferLoadingHandler,
                SwitchOfferErrorHandler(this@LoyaltyCardSummaryViewModel, requestedOfferData)
            )
        }
    }

    /**
     * Because dispatcher comes first and has a default, callers that omit it must pass
     * errorMessage and defaultCountryISO by name. The country value goes to linkCard, apart from
     * the handlers.
     */
    fun callLinkMyCardApi(
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
        errorMessage: String,
        defaultCountryISO: String
    ) {
        val currentState = _linkCardResponse.value
        viewModelScope.launch(dispatcher) {
            loyaltyCardUseCases.linkCard(
                defaultCountryISO,
                LinkMyCardLoadingHandler(this@LoyaltyCardSummaryViewModel, currentState),
                LinkMyCardResultHandler(this@LoyaltyCardSummaryViewModel),
                LinkMyCardErrorHandler(this@LoyaltyCardSummaryViewModel, currentState, errorMessage)
            )
        }
    }

    /**
     * Only the loading and error handlers get the snapshot of the filtered list state. The result
     * handler gets the view model alone.
     */
    fun callTransactionListAPI(errorMessage: String, dispatcher: CoroutineDispatcher = Dispatchers.IO) {
        val currentState = _transactionFilteredListData.value
        viewModelScope.launch(dispatcher) {
            loyaltyCardUseCases.fetchTransactionHistory(
                TransactionListLoadingHandler(this@LoyaltyCardSummaryViewModel, currentState),
                TransactionListResultHandler(this@LoyaltyCardSummaryViewModel),
                TransactionListErrorHandler(this@LoyaltyCardSummaryViewModel, currentState, errorMessage)
            )
        }
    }

    val transactionListData: MutableState<ILoyaltyCardUiState.LoyaltyCardUiState> get() = _transactionFilteredListData

    /**
     * The Activated type keeps the card offers whose isActivated is true: three offers with one
     * switched on give a one-element list. The generic type returns the generic list. Any other
     * string returns the full card offer list. The result is null whenever the chosen list is
     * null.
     */
    fun getOffers(offerType: String): List<LoyaltyOfferData>? {
        if (offerType == OfferType.Activated.param) {
            return loyaltyOfferData.value.loyaltyOfferDataList?.filter { it.isActivated.value }
        } else if (offerType == OfferType.GenericOffers.param) {
            return loyaltyGenericOffer.value.loyaltyOfferDataList
        } else {
            return loyaltyOfferData.value.loyaltyOfferDataList
        }
    }

    /**
     * Searches only the card offers. Generic offer ids are looked up through
     * getGenericOfferDetail, so a generic id passed here sets offerDetailData to null.
     */
    fun getOfferDetail(offerId: String) {
        offerDetailData.value = loyaltyOfferData.value.loyaltyOfferDataList?.firstOrNull {
            it.id == offerId
        }
    }

    fun getGenericOfferDetail(offerId: String) {
        offerDetailData.value = _loyaltyGenericOfferData.value.loyaltyOfferDataList?.firstOrNull {
            it.id == offerId
        }
    }


    /**
     * Searches the unfiltered response rather than the filtered list state. It returns null when
     * no transactionID matches.
     */
    fun getTransactionData(transactionId: String): LoyaltyTransactionDetail? {
        return _transactionUnFilteredResponse.transactionDataList.firstOrNull { it.transactionID == transactionId }
    }

    /**
     * Only the grid view string yields GridView. The list view string and any unrecognised value
     * both give ListView.
     */
    fun getOfferViewType(defaultOfferView: String): OfferListType {
        return when (defaultOfferView) {
            OfferListType.GridView.viewType -> {
                OfferListType.GridView
            }
            OfferListType.ListView.viewType -> {
                OfferListType.ListView
            }
            else -> {
                OfferListType.ListView
            }
        }
    }
    /**
     * Cancels every fetch still running in viewModelScope when the view model is cleared, so no
     * handler runs after that.
     */
    override fun onCleared() {
        viewModelScope.cancel()
    }
}
