/*
 * Supplies CheckPinViewModel to the injector by forwarding provider values to
 * ApiModule.provideCheckPinViewModel. Unlike the PayApi-first factories, it keeps schedulers ahead
 * of the pay API in its fields, constructor, create() and call, matching the module method.
 */
package modules;

import api.PayApi;
import com.cysanex.base.utils.DataSourceProvider;
import javax.inject.Provider;
import promotions.pdf.CheckPinViewModel;

public final class CheckPinViewModelFactory implements dagger.internal.Factory<CheckPinViewModel> {
    private final ApiModule module;
    private final Provider<DataSourceProvider> schedulersProvider;
    private final Provider<PayApi> payApiProvider;

    public CheckPinViewModelFactory(ApiModule module, Provider<DataSourceProvider> schedulersProvider, Provider<PayApi> payApiProvider) {
        this.module = module;
        this.schedulersProvider = schedulersProvider;
        this.payApiProvider = payApiProvider;
    }

    public static CheckPinViewModel provideCheckPinViewModel(ApiModule module, DataSourceProvider schedulers, PayApi payApi) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCheckPinViewModel(schedulers, payApi));
    }

    public static CheckPinViewModelFactory create(ApiModule module, Provider<DataSourceProvider> schedulersProvider, Provider<PayApi> payApiProvider) {
        return new CheckPinViewModelFactory(module, schedulersProvider, payApiProvider);
    }

    @Override
    public CheckPinViewModel get() {
        // Each call draws fresh values from both providers and returns a newly built view model,
        // or throws NullPointerException when the module yields null.
        return provideCheckPinViewModel(this.module, this.schedulersProvider.get(), this.payApiProvider.get());
    }
}
