package promotions.pdf;

import api.PayApi;

import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.loyality.CheckLoyalityResponse;
import com.jalladex.carrefouruae.titaniumfeatures.feature.base.mvvm.BaseObservableUseCase;
import com.cysanex.base.utils.DataSourceProvider;

import io.reactivex.rxjava3.core.Observable;

/**
 * Use case that fetches the loyalty check through PayApi. It needs no parameters, and the
 * scheduler goes only to the base class.
 */
public class CheckLoyalityViewModel extends BaseObservableUseCase<CheckLoyalityResponse> {
    private final PayApi repository;

    public CheckLoyalityViewModel(PayApi netWorkService,
                                  DataSourceProvider workThread) {
        super(workThread);
        repository = netWorkService;
    }

    @Override
    protected void onSuccess(CheckLoyalityResponse response) {

    }

    /**
     * A new API call is made whenever the base class builds the observable.
     */
    @Override
    protected Observable<CheckLoyalityResponse> createObservable() {

        return repository.getLoyaltyCheck();
    }
}
