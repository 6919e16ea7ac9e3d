/*
 * Builds one view model per pay screen, each directly from a PayApi and a DataSourceProvider, with
 * no state kept between calls; the matching factory classes call these methods and reject null
 * results. Every method constructs a new instance, so two requests never share a view model
 * through this class.
 */
package modules;

import api.PayApi;

import com.cysanex.base.utils.DataSourceProvider;

import promotions.pdf.AboutBarCodesViewModel;
import promotions.pdf.BarCodeViewModel;
import promotions.pdf.CheckLoyalityViewModel;
import promotions.pdf.CheckPinViewModel;
import promotions.pdf.PinViewModel;
import promotions.pdf.UpdatePinViewModel;
import promotions.pdf.UpdatePinZionViewModel;

/**
 * The pay screens' use cases, each on the pay API and the schedulers.
 */
public class ApiModule {

    public BarCodeViewModel providePromotionsBarCodeViewModel(PayApi payApi, DataSourceProvider schedulers) {
        return new BarCodeViewModel(payApi, schedulers);
    }

    public AboutBarCodesViewModel provideAboutBarCodesViewModel(PayApi payApi, DataSourceProvider schedulers) {
        return new AboutBarCodesViewModel(payApi, schedulers);
    }

    public CheckLoyalityViewModel provideCheckLoyalityViewModel(PayApi payApi, DataSourceProvider schedulers) {
        return new CheckLoyalityViewModel(payApi, schedulers);
    }

    public PinViewModel providePinViewModel(PayApi payApi, DataSourceProvider schedulers) {
        return new PinViewModel(payApi, schedulers);
    }

    /**
     * From here down the parameters take schedulers first and hand them to the constructors in
     * that order. The factories for these three methods pass their provider values in the same
     * order.
     */
    public UpdatePinViewModel provideUpdatePinViewModel(DataSourceProvider schedulers, PayApi payApi) {
        return new UpdatePinViewModel(schedulers, payApi);
    }

    public UpdatePinZionViewModel provideUpdatePinZionViewModel(DataSourceProvider schedulers, PayApi payApi) {
        return new UpdatePinZionViewModel(schedulers, payApi);
    }

    public CheckPinViewModel provideCheckPinViewModel(DataSourceProvider schedulers, PayApi payApi) {
        return new CheckPinViewModel(schedulers, payApi);
    }
}
