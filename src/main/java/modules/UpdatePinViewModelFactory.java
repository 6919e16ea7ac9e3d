/*
 * Supplies UpdatePinViewModel to the injector. get() reads a DataSourceProvider and a PayApi from
 * its providers and passes them, schedulers first as the module expects, to
 * ApiModule.provideUpdatePinViewModel. This is the promotions.pdf UpdatePinViewModel, not the one
 * PaymentModule builds from an UpdatePinZionViewModel.
 */
package modules;

import api.PayApi;
import com.cysanex.base.utils.DataSourceProvider;
import javax.inject.Provider;
import promotions.pdf.UpdatePinViewModel;

public final class UpdatePinViewModelFactory implements dagger.internal.Factory<UpdatePinViewModel> {
    private final ApiModule module;
    private final Provider<DataSourceProvider> schedulersProvider;
    private final Provider<PayApi> payApiProvider;

    public UpdatePinViewModelFactory(ApiModule module, Provider<DataSourceProvider> schedulersProvider, Provider<PayApi> payApiProvider) {
        this.module = module;
        this.schedulersProvider = schedulersProvider;
        this.payApiProvider = payApiProvider;
    }

    /**
     * A new view model is built on each call. A null from the module throws NullPointerException
     * instead of being injected.
     */
    public static UpdatePinViewModel provideUpdatePinViewModel(ApiModule module, DataSourceProvider schedulers, PayApi payApi) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideUpdatePinViewModel(schedulers, payApi));
    }

    public static UpdatePinViewModelFactory create(ApiModule module, Provider<DataSourceProvider> schedulersProvider, Provider<PayApi> payApiProvider) {
        return new UpdatePinViewModelFactory(module, schedulersProvider, payApiProvider);
    }

    @Override
    public UpdatePinViewModel get() {
        return provideUpdatePinViewModel(this.module, this.schedulersProvider.get(), this.payApiProvider.get());
    }
}
