package promotions.pdf;

import api.PayApi;

import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.pincode.UpdatePinResponse;
import com.jalladex.carrefouruae.titaniumfeatures.feature.base.mvvm.BaseObservableUseCase;
import com.cysanex.base.utils.DataSourceProvider;

import io.reactivex.rxjava3.core.Observable;

/**
 * Use case that updates the PIN through PayApi. The request takes no parameters, and the
 * scheduler is handed to the base class.
 */
public class UpdatePinViewModel extends BaseObservableUseCase<UpdatePinResponse> {
    private final PayApi repository;

    public UpdatePinViewModel(DataSourceProvider workThread, PayApi netWorkService) {
        super(workThread);
        this.repository = netWorkService;
    }

    /**
     * Called again for every new observable the base class builds.
     */
    @Override
    protected Observable<UpdatePinResponse> createObservable() {

        return this.repository.getUpdatePin();
    }

    @Override
    protected void onSuccess(UpdatePinResponse response) {

    }
}
