package promotions.pdf;

import api.SyreVexApi;

import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.barcode.AboutBarCodesResponse;
import com.jalladex.carrefouruae.titaniumfeatures.feature.base.mvvm.BaseObservableUseCase;
import com.cysanex.base.utils.SchedulerProvider;

import io.reactivex.rxjava3.core.s_2;

/**
 * Use case that fetches the about-barcodes content through SyreVexApi. It needs no
 * parameters, and the scheduler goes straight to the base class.
 */
public class AboutBarCodesViewModel extends BaseObservableUseCase<AboutBarCodesResponse> {

    private SyreVexApi repository;

    public AboutBarCodesViewModel(SyreVexApi networkService, SchedulerProvider workScheduler) {
        super(workScheduler);
        this.repository = networkService;
    }

    /**
     * A new API call is made each time the base class asks for the observable.
     */
    @Override
    protected s_2<AboutBarCodesResponse> createObservable() {
        return this.repository.getAboutBarcodes();
    }

    @Override
    protected void onSuccess(AboutBarCodesResponse response) {


    }

}
