/*
 * Dagger factory for HelpCenterSearchViewModel that keeps the HelpCenterModule and three
 * providers. Its get() resolves the application, the data source provider and the API. It passes
 * them through the static provideDataService to the module's provideContactUsRepository, and
 * provideDataService rejects a null result.
 */
package app.di.core;

import android.app.Application;

import app.helpcenter.viewmodel.HelpCenterSearchViewModel;
import app.remote.api.HelpCenterApi;

import com.cysanex.base.utils.DataSourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataServiceFactory implements Factory<HelpCenterSearchViewModel> {
    private final HelpCenterModule module;
    private final Provider<Application> appProvider;
    private final Provider<DataSourceProvider> dataSourceProviderProvider;
    private final Provider<HelpCenterApi> serviceProvider;

    public DataServiceFactory(
    HelpCenterModule module,
    Provider<Application> appProvider,
    Provider<DataSourceProvider> dataSourceProviderProvider,
    Provider<HelpCenterApi> serviceProvider
    ) {
        this.module = module;
        this.appProvider = appProvider;
        this.dataSourceProviderProvider = dataSourceProviderProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public HelpCenterSearchViewModel get() {
        // Providers are read in argument order on every call, and this class keeps no instance
        // between calls.
        return provideDataService(module, appProvider.get(), dataSourceProviderProvider.get(), serviceProvider.get());
    }

    public static HelpCenterSearchViewModel provideDataService(
    HelpCenterModule instance,
    Application app,
    DataSourceProvider dataSourceProvider,
    HelpCenterApi service
    ) {
        // checkNotNullFromProvides throws NullPointerException when the module method returns
        // null.
        return Preconditions.checkNotNullFromProvides(instance.provideContactUsRepository(app, dataSourceProvider, service));
    }
}
