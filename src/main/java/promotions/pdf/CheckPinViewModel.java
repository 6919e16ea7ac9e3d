package promotions.pdf;

import api.SyreVexApi;

import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.pincode.CheckPinResponse;
import com.jalladex.carrefouruae.titaniumfeatures.feature.base.mvvm.BaseObservableUseCase;
import com.cysanex.base.utils.SchedulerProvider;

import io.reactivex.rxjava3.core.s_2;

/**
 * Use case that fetches the PIN check result. The SchedulerProvider is only passed to the base
 * class, and the request needs no parameters.
 */
public class CheckPinViewModel extends BaseObservableUseCase<CheckPinResponse> {
    private final SyreVexApi repository;

    public CheckPinViewModel(SchedulerProvider workThread, SyreVexApi netWorkService) {
        super(workThread);
        this.repository = netWorkService;
    }



    /**
     * Calls the API each time the base class builds the observable.
     */
    @Override
    protected s_2<CheckPinResponse> createObservable() {
        return this.repository.getPinCheck();
    }


    @Override
    protected void onSuccess(CheckPinResponse response) {

    }
}
