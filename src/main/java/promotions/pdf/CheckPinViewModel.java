package promotions.pdf;

import api.PayApi;

import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.pincode.CheckPinResponse;
import com.jalladex.carrefouruae.titaniumfeatures.feature.base.mvvm.BaseObservableUseCase;
import com.cysanex.base.utils.DataSourceProvider;

import io.reactivex.rxjava3.core.Observable;

/**
 * Use case that fetches the PIN check result. The DataSourceProvider is only passed to the base
 * class, and the request needs no parameters.
 */
public class CheckPinViewModel extends BaseObservableUseCase<CheckPinResponse> {
    private final PayApi repository;

    public CheckPinViewModel(DataSourceProvider workThread, PayApi netWorkService) {
        super(workThread);
        this.repository = netWorkService;
    }



    /**
     * Calls the API each time the base class builds the observable.
     */
    @Override
    protected Observable<CheckPinResponse> createObservable() {
        return this.repository.getPinCheck();
    }


    @Override
    protected void onSuccess(CheckPinResponse response) {

    }
}
