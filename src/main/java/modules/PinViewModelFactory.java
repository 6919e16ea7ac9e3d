/*
 * Supplies PinViewModel to the injector. The constructor and create() store ApiModule with a
 * PayApi provider and a DataSourceProvider provider, and get() reads both and routes them through
 * the static providePinViewModel.
 */
package modules;

import api.PayApi;
import com.cysanex.base.utils.DataSourceProvider;
import javax.inject.Provider;
import promotions.pdf.PinViewModel;

public final class PinViewModelFactory implements dagger.internal.Factory<PinViewModel> {
    private final ApiModule module;
    private final Provider<PayApi> payApiProvider;
    private final Provider<DataSourceProvider> schedulersProvider;

    public PinViewModelFactory(ApiModule module, Provider<PayApi> payApiProvider, Provider<DataSourceProvider> schedulersProvider) {
        this.module = module;
        this.payApiProvider = payApiProvider;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * Builds through ApiModule, which returns a new instance on each call. A null from the module
     * raises NullPointerException rather than being injected.
     */
    public static PinViewModel providePinViewModel(ApiModule module, PayApi payApi, DataSourceProvider schedulers) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePinViewModel(payApi, schedulers));
    }

    public static PinViewModelFactory create(ApiModule module, Provider<PayApi> payApiProvider, Provider<DataSourceProvider> schedulersProvider) {
        return new PinViewModelFactory(module, payApiProvider, schedulersProvider);
    }

    @Override
    public PinViewModel get() {
        return providePinViewModel(this.module, this.payApiProvider.get(), this.schedulersProvider.get());
    }
}
