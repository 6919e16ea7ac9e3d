/*
 * Dagger factory for the lock-screen CardsViewModel. get() takes a value from each of the three
 * providers and passes them to the module's createViewModel. It keeps no instance of its own, so
 * every call builds a new view model. Reuse comes only from the DoubleCheck wrapper that
 * LockScreenComponent puts around this factory.
 */
package lockscreen.di;

import android.app.Application;

import api.PayApi;
import com.cysanex.base.utils.DataSourceProvider;
import titanium.syrevex.cards.CardsViewModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LockScreenModuleProvideFactory implements Factory<CardsViewModel> {

    private final LockScreenModule module;

    private final Provider<Application> applicationProvider;

    private final Provider<PayApi> cartServiceProvider;

    private final Provider<DataSourceProvider> utilsProvider;

    public LockScreenModuleProvideFactory(LockScreenModule module, Provider<Application> applicationProvider, Provider<PayApi> cartServiceProvider, Provider<DataSourceProvider> utilsProvider) {

        this.module = module;
        this.applicationProvider = applicationProvider;
        this.cartServiceProvider = cartServiceProvider;
        this.utilsProvider = utilsProvider;
    }

    public static final LockScreenModuleProvideFactory create(LockScreenModule module, Provider<Application> applicationProvider, Provider<PayApi> cartServiceProvider, Provider<DataSourceProvider> utilsProvider) {
        return new LockScreenModuleProvideFactory(module, applicationProvider, cartServiceProvider, utilsProvider);
    }

    /**
     * A null result from the module throws NullPointerException instead of being returned.
     */
    public static final CardsViewModel provideViewModel(LockScreenModule instance, Application application, PayApi service, DataSourceProvider utils) {
        return Preconditions.checkNotNullFromProvides(instance.createViewModel(application, service, utils));

    }

    @Override
    public CardsViewModel get() {
        // Providers are read on every call in argument order; a failure in one leaves the view
        // model unbuilt.
        return provideViewModel(module, applicationProvider.get(), cartServiceProvider.get(), utilsProvider.get());
    }

}
