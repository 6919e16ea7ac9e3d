/*
 * Supplies UpdatePinZionViewModel to the injector. get() reads a DataSourceProvider and a PayApi,
 * schedulers first as in the module method, and routes them through
 * ApiModule.provideUpdatePinZionViewModel.
 */
package modules;

import api.PayApi;
import com.cysanex.base.utils.DataSourceProvider;
import javax.inject.Provider;
import promotions.pdf.UpdatePinZionViewModel;

public final class UpdatePinZionViewModelFactory implements dagger.internal.Factory<UpdatePinZionViewModel> {
    private final ApiModule module;
    private final Provider<DataSourceProvider> schedulersProvider;
    private final Provider<PayApi> payApiProvider;

    public UpdatePinZionViewModelFactory(ApiModule module, Provider<DataSourceProvider> schedulersProvider, Provider<PayApi> payApiProvider) {
        this.module = module;
        this.schedulersProvider = schedulersProvider;
        this.payApiProvider = payApiProvider;
    }

    /**
     * Builds a new instance per call, and a null from the module throws NullPointerException.
     * PaymentModule.provideUpdatePinViewModel accepts a value of this type as its repository.
     */
    public static UpdatePinZionViewModel provideUpdatePinZionViewModel(ApiModule module, DataSourceProvider schedulers, PayApi payApi) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideUpdatePinZionViewModel(schedulers, payApi));
    }

    public static UpdatePinZionViewModelFactory create(ApiModule module, Provider<DataSourceProvider> schedulersProvider, Provider<PayApi> payApiProvider) {
        return new UpdatePinZionViewModelFactory(module, schedulersProvider, payApiProvider);
    }

    @Override
    public UpdatePinZionViewModel get() {
        return provideUpdatePinZionViewModel(this.module, this.schedulersProvider.get(), this.payApiProvider.get());
    }
}
