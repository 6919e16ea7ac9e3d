/*
 * Supplies CheckLoyalityViewModel to the injector. The constructor and create() only store the
 * ApiModule and two providers, and each get() draws a PayApi and a DataSourceProvider from them
 * and forwards both to the static provider method.
 */
package modules;

import api.PayApi;
import com.cysanex.base.utils.DataSourceProvider;
import javax.inject.Provider;
import promotions.pdf.CheckLoyalityViewModel;

public final class CheckLoyalityViewModelFactory implements dagger.internal.Factory<CheckLoyalityViewModel> {
    private final ApiModule module;
    private final Provider<PayApi> payApiProvider;
    private final Provider<DataSourceProvider> schedulersProvider;

    public CheckLoyalityViewModelFactory(ApiModule module, Provider<PayApi> payApiProvider, Provider<DataSourceProvider> schedulersProvider) {
        this.module = module;
        this.payApiProvider = payApiProvider;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * Delegates to ApiModule, which constructs a new view model every time. A null from the module
     * becomes a NullPointerException before it can be injected.
     */
    public static CheckLoyalityViewModel provideCheckLoyalityViewModel(ApiModule module, PayApi payApi, DataSourceProvider schedulers) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCheckLoyalityViewModel(payApi, schedulers));
    }

    public static CheckLoyalityViewModelFactory create(ApiModule module, Provider<PayApi> payApiProvider, Provider<DataSourceProvider> schedulersProvider) {
        return new CheckLoyalityViewModelFactory(module, payApiProvider, schedulersProvider);
    }

    @Override
    public CheckLoyalityViewModel get() {
        return provideCheckLoyalityViewModel(this.module, this.payApiProvider.get(), this.schedulersProvider.get());
    }
}
