package promotions.pdf;

import api.SyreVexApi;

import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.pincode.UpdatePinResponse;
import com.jalladex.carrefouruae.titaniumfeatures.feature.base.mvvm.BaseObservableUseCase;
import com.cysanex.base.utils.SchedulerProvider;

import io.reactivex.rxjava3.core.s_2;

/**
 * Use case that updates the PIN through SyreVexApi. The request takes no parameters, and the
 * scheduler is handed to the base class.
 */
public class UpdatePinViewModel extends BaseObservableUseCase<UpdatePinResponse> {
    private final SyreVexApi repository;

    public UpdatePinViewModel(SchedulerProvider workThread, SyreVexApi netWorkService) {
        super(workThread);
        this.repository = netWorkService;
    }

    /**
     * Called again for every new observable the base class builds.
     */
    @Override
    protected s_2<UpdatePinResponse> createObservable() {

        return this.repository.getUpdatePin();
    }

    @Override
    protected void onSuccess(UpdatePinResponse response) {

    }
}
