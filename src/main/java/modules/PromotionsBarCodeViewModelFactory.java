/*
 * Supplies BarCodeViewModel to the injector through ApiModule.providePromotionsBarCodeViewModel.
 * Creation waits until get(), which reads a PayApi and a DataSourceProvider from its providers on
 * every call.
 */
package modules;

import api.PayApi;
import com.cysanex.base.utils.DataSourceProvider;
import javax.inject.Provider;
import promotions.pdf.BarCodeViewModel;

public final class PromotionsBarCodeViewModelFactory implements dagger.internal.Factory<BarCodeViewModel> {
    private final ApiModule module;
    private final Provider<PayApi> payApiProvider;
    private final Provider<DataSourceProvider> schedulersProvider;

    public PromotionsBarCodeViewModelFactory(ApiModule module, Provider<PayApi> payApiProvider, Provider<DataSourceProvider> schedulersProvider) {
        this.module = module;
        this.payApiProvider = payApiProvider;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * Can also be used statically when the caller already holds the arguments. ApiModule
     * constructs a new BarCodeViewModel each time, and a null from the module throws
     * NullPointerException.
     */
    public static BarCodeViewModel providePromotionsBarCodeViewModel(ApiModule module, PayApi payApi, DataSourceProvider schedulers) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePromotionsBarCodeViewModel(payApi, schedulers));
    }

    public static PromotionsBarCodeViewModelFactory create(ApiModule module, Provider<PayApi> payApiProvider, Provider<DataSourceProvider> schedulersProvider) {
        return new PromotionsBarCodeViewModelFactory(module, payApiProvider, schedulersProvider);
    }

    @Override
    public BarCodeViewModel get() {
        return providePromotionsBarCodeViewModel(this.module, this.payApiProvider.get(), this.schedulersProvider.get());
    }
}
