/*
 * Loads the saved cards through PayApi, reshapes them as a ZionCardsListResponse and hands them on
 * with the cards LiveData. saveCards either flags an empty list on noCards or picks a card, and
 * selectCard, which can also be called directly, publishes the choice on two LiveData. Store and
 * language are read from the preferences at each fetch.
 */
package viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.paymentcards.CardModel;
import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.zion.creditcard.CardInfoToCardModelMapper;
import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.zion.creditcard.CardListResponse;
import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.zion.creditcard.ZionCardsListResponse;
import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.zion.creditcard.ZionCardsListResponseData;
import com.jalladex.carrefouruae.titaniumfeatures.feature.base.mvvm.Resource2;
import com.jalladex.carrefouruae.titaniumfeatures.feature.base.mvvm.ResourceStatus;
import com.cysanex.base.model.data.DataWrapper;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.SchedulerProvider;
import com.cysanex.base.viewmodel.DataViewModel;

import api.PayApi;

import java.util.ArrayList;
import java.util.List;

/**
 * The pay home screen's cards: fetchCards loads the saved cards, saveCards keeps them and selects
 * the default one (else the first), and an empty list is reported through noCards.
 */
public class CardViewModel extends DataViewModel {

    private final PayApi repository;
    private final BaseSharedPreferences preferences;
    private final MutableLiveData<DataWrapper<ZionCardsListResponse>> cards = new MutableLiveData<>();
    private final MutableLiveData<Boolean> noCards = new MutableLiveData<>();
    private final MutableLiveData<Resource2<CardModel>> cardSelection = new MutableLiveData<>();
    private final MutableLiveData<CardModel> selectedCard = new MutableLiveData<>();

    public CardViewModel(Application application, PayApi repository, SchedulerProvider schedulers,
                         BaseSharedPreferences preferences) {
        super(application, schedulers);
        this.repository = repository;
        this.preferences = preferences;
    }

    /**
     * The customer and session are sent by the API client; the store and language come from the
     * preferences.
     */
    public void fetchCards(boolean showLoading, String customerId, String authToken, String gateway) {
        // Hands the mapped request, the loading flag and the cards LiveData to
        // DataViewModel.execute; saveCards is not called here, so a caller must pass the response
        // on.
        execute(showLoading, repository.getCards(preferences.getStoreId(), preferences.getCurrentLanguage(), gateway)
                .map(CardViewModel::toZionCards), cards);
    }

    /**
     * Makes the card list look like a Zion response: a null list becomes an empty one, and result
     * is set to true for every response mapped.
     */
    private static ZionCardsListResponse toZionCards(CardListResponse response) {
        ZionCardsListResponseData data = new ZionCardsListResponseData();
        data.creditcard = response.getCardList() == null
                ? new ArrayList<>()
                : new ArrayList<>(CardInfoToCardModelMapper.INSTANCE.map(response.getCardList()));
        ZionCardsListResponse zionResponse = new ZionCardsListResponse();
        zionResponse.data = data;
        zionResponse.result = true;
        return zionResponse;
    }

    public void saveCards(ZionCardsListResponse response) {
        // A null response, null data, null list or empty list all end in noCards being true, with
        // the selection left as it was.
        List<CardModel> list = response == null || response.data == null ? null : response.data.creditcard;
        if (list == null || list.isEmpty()) {
            noCards.setValue(true);
            return;
        }
        // The first card with is_default set wins, else the first card; [A, B default, C default]
        // selects B, and [A, B] selects A.
        CardModel chosen = list.get(0);
        for (CardModel card : list) {
            if (card.is_default) {
                chosen = card;
                break;
            }
        }
        selectCard(chosen);
    }

    /**
     * Sets selectedCard before cardSelection; both carry the same card, the latter wrapped as
     * SUCCESS with null as its third argument.
     */
    public void selectCard(CardModel card) {
        selectedCard.setValue(card);
        cardSelection.setValue(new Resource2<>(ResourceStatus.SUCCESS, card, null));
    }

    /**
     * The getters expose the mutable fields read-only, so only this class sets them.
     */
    public LiveData<DataWrapper<ZionCardsListResponse>> getCardsLiveData() {
        return cards;
    }

    public LiveData<Boolean> getNoCardsLiveData() {
        return noCards;
    }

    public LiveData<Resource2<CardModel>> getCardSelectionLiveData() {
        return cardSelection;
    }

    public LiveData<CardModel> getSelectedCard() {
        return selectedCard;
    }
}
