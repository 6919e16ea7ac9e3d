/*
 * Supplies AboutBarCodesViewModel to the injector. get() pulls a PayApi and a DataSourceProvider
 * from its providers and passes them to the static provideAboutBarCodesViewModel, which delegates
 * to ApiModule and rejects a null result.
 */
package modules;

import api.PayApi;
import com.cysanex.base.utils.DataSourceProvider;
import javax.inject.Provider;
import promotions.pdf.AboutBarCodesViewModel;

public final class AboutBarCodesViewModelFactory implements dagger.internal.Factory<AboutBarCodesViewModel> {
    private final ApiModule module;
    private final Provider<PayApi> payApiProvider;
    private final Provider<DataSourceProvider> schedulersProvider;

    public AboutBarCodesViewModelFactory(ApiModule module, Provider<PayApi> payApiProvider, Provider<DataSourceProvider> schedulersProvider) {
        this.module = module;
        this.payApiProvider = payApiProvider;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * Can be called without a factory instance when the arguments are already at hand. ApiModule
     * builds a new view model on each call, and a null from the module throws
     * NullPointerException.
     */
    public static AboutBarCodesViewModel provideAboutBarCodesViewModel(ApiModule module, PayApi payApi, DataSourceProvider schedulers) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAboutBarCodesViewModel(payApi, schedulers));
    }

    public static AboutBarCodesViewModelFactory create(ApiModule module, Provider<PayApi> payApiProvider, Provider<DataSourceProvider> schedulersProvider) {
        return new AboutBarCodesViewModelFactory(module, payApiProvider, schedulersProvider);
    }

    @Override
    public AboutBarCodesViewModel get() {
        return provideAboutBarCodesViewModel(this.module, this.payApiProvider.get(), this.schedulersProvider.get());
    }
}
