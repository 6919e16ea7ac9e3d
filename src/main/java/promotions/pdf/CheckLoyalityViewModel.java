package promotions.pdf;

import api.SyreVexApi;

import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.loyality.CheckLoyalityResponse;
import com.jalladex.carrefouruae.titaniumfeatures.feature.base.mvvm.BaseObservableUseCase;
import com.cysanex.base.utils.SchedulerProvider;

import io.reactivex.rxjava3.core.s_2;

/**
 * Use case that fetches the loyalty check through SyreVexApi. It needs no parameters, and the
 * scheduler goes only to the base class.
 */
public class CheckLoyalityViewModel extends BaseObservableUseCase<CheckLoyalityResponse> {
    private final SyreVexApi repository;

    public CheckLoyalityViewModel(SyreVexApi netWorkService,
                                  SchedulerProvider workThread) {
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
    protected s_2<CheckLoyalityResponse> createObservable() {

        return repository.getLoyaltyCheck();
    }
}
