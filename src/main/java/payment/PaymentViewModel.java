package payment;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cysanex.base.model.data.DataWrapper;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;
import com.cysanex.base.viewmodel.DataViewModel;

import api.PayApi;
import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.zion.creditcard.CardListResponse;

/**
 * The saved payment cards of the pay screens: fetchCards loads the store's cards for a payment
 * gateway, and noCards then tells whether the customer has none.
 */
public class PaymentViewModel extends DataViewModel {

    private final PayApi repository;
    private final BaseSharedPreferences preferences;
    private final MutableLiveData<Boolean> noCards = new MutableLiveData<>();

    public PaymentViewModel(Application application, PayApi repository, DataSourceProvider dataSourceProvider,
                            BaseSharedPreferences preferences) {
        super(application, dataSourceProvider);
        this.repository = repository;
        this.preferences = preferences;
    }

    /**
     * Only a successful fetch updates noCards; a missing card list counts as no cards.
     */
    public void fetchCards(String storeId, String gateway) {
        execute(false, repository.getCards(storeId, preferences.getCurrentLanguage(), gateway), this::handleCards);
    }

    private void handleCards(DataWrapper<CardListResponse> wrapper) {
        if (wrapper.getStatus().getCurrentState() == 1) {
            CardListResponse response = wrapper.getData();
            noCards.postValue(response == null || response.getCardList() == null || response.getCardList().isEmpty());
        }
    }

    public LiveData<Boolean> getNoCards() {
        return noCards;
    }
}
