package payment;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cysanex.base.model.data.DataState;
import com.cysanex.base.model.data.DataWrapper;
import com.cysanex.base.utils.SchedulerProvider;
import com.cysanex.base.viewmodel.DataViewModel;

import api.PayApi;
import app.base.AppComponentHolder;
import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.zion.creditcard.CardListResponse;

/**
 * The saved payment cards of the pay screens: fetchCards loads the store's cards for a payment
 * gateway, and noCards then tells whether the customer has none.
 */
public class PaymentViewModel extends DataViewModel {

    private final PayApi rxRepository;
    private final MutableLiveData<Boolean> noCards = new MutableLiveData<>();

    /**
     * Of the two pay APIs, the cards are read through the second (its calls are Rx observables).
     */
    public PaymentViewModel(Application application, PayApi repository, SchedulerProvider schedulers, PayApi rxRepository) {
        super(application, schedulers);
        this.rxRepository = rxRepository;
    }

    /**
     * Only a successful fetch updates noCards; a missing card list counts as no cards.
     */
    public void fetchCards(String storeId, String gateway) {
        execute(false, rxRepository.getCards(storeId, AppComponentHolder.get().getBaseSharedPreferences().getCurrentLanguage(), gateway), this::handleCards);
    }

    private void handleCards(DataWrapper<CardListResponse> wrapper) {
        if (wrapper.getStatus().getCurrentState() == DataState.State.SUCCESS) {
            CardListResponse response = wrapper.getData();
            noCards.postValue(response == null || response.getCardList() == null || response.getCardList().isEmpty());
        }
    }

    public LiveData<Boolean> getNoCards() {
        return noCards;
    }
}
