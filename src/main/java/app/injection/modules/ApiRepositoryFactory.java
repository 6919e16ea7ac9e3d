/*
 * Builds a PaymentModeViewModel on demand. The constructor stores the module and three providers,
 * and create is an equivalent way to build the factory. get() asks each provider for its value at
 * call time and hands the module plus those values to the static providePaymentModeViewModel,
 * which leaves construction to the module.
 */
package app.injection.modules;

import android.app.Application;

import app.cart3.PaymentModeViewModel;
import checkout.api.PaymentModeApi;
import com.cysanex.base.utils.DataSourceProvider;

import javax.inject.Provider;

public final class ApiRepositoryFactory implements dagger.internal.Factory<PaymentModeViewModel> {
    private final ApiRepositoryModule apiModule;
    private final Provider<Application> applicationProvider;
    private final Provider<DataSourceProvider> utilsProvider;
    private final Provider<PaymentModeApi> apiProvider;

    public static ApiRepositoryFactory create(ApiRepositoryModule apiModule,
                                              Provider<Application> applicationProvider,
                                              Provider<DataSourceProvider> utilsProvider, Provider<PaymentModeApi> apiProvider) {
        return new ApiRepositoryFactory(apiModule, applicationProvider, utilsProvider, apiProvider);
    }

    /**
     * Usable without a factory instance. checkNotNullFromProvides throws a NullPointerException if
     * the module yields null, so callers never receive null from here.
     */
    public static PaymentModeViewModel providePaymentModeViewModel(ApiRepositoryModule instance,
                                                            Application application,
                                                            DataSourceProvider utils, PaymentModeApi api) {
        // The result of the module call is handed to
        // dagger.internal.Preconditions.checkNotNullFromProvides before it is returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePaymentModeViewModel(application, utils, api));
    }

    public ApiRepositoryFactory(ApiRepositoryModule apiModule, Provider<Application> applicationProvider, Provider<DataSourceProvider> utilsProvider, Provider<PaymentModeApi> apiProvider) {
        this.apiModule = apiModule;
        this.applicationProvider = applicationProvider;
        this.utilsProvider = utilsProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public PaymentModeViewModel get() {
        // Providers are queried once each per call, in argument order (application, utils, api).
        // Because the module method uses new, every call yields a fresh view model.
        return providePaymentModeViewModel(apiModule, applicationProvider.get(), utilsProvider.get(), apiProvider.get());
    }
}
