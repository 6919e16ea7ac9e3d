package promotions.pdf;

import api.PayApi;

import com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.barcode.AboutBarCodesResponse;
import com.jalladex.carrefouruae.titaniumfeatures.feature.base.mvvm.BaseObservableUseCase;
import com.cysanex.base.utils.DataSourceProvider;

import io.reactivex.rxjava3.core.Observable;

/**
 * Use case that fetches the about-barcodes content through PayApi. It needs no
 * parameters, and the scheduler goes straight to the base class.
 */
public class AboutBarCodesViewModel extends BaseObservableUseCase<AboutBarCodesResponse> {

    private PayApi repository;

    public AboutBarCodesViewModel(PayApi networkService, DataSourceProvider workScheduler) {
        super(workScheduler);
        this.repository = networkService;
    }

    /**
     * A new API call is made each time the base class asks for the observable.
     */
    @Override
    protected Observable<AboutBarCodesResponse> createObservable() {
        return this.repository.getAboutBarcodes();
    }

    @Override
    protected void onSuccess(AboutBarCodesResponse response) {


    }

}
