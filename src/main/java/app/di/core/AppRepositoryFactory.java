/*
 * Dagger factory for HelpCenterViewModelFactory. It holds a HelpCenterModule plus providers for
 * the application, the data source provider and the help-center API. Each get() resolves those
 * providers and hands the values to the module's provideHelpCenterDataSource. The static
 * provideRepository does the same delegation for callers that already hold the instances.
 */
package app.di.core;

import android.app.Application;

import app.helpcenter.viewmodel.HelpCenterViewModelFactory;
import app.remote.api.HelpCenterApi;

import com.cysanex.base.utils.DataSourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppRepositoryFactory implements Factory<HelpCenterViewModelFactory> {
    private final HelpCenterModule module;
    private final Provider<Application> appProvider;
    private final Provider<DataSourceProvider> dataSourceProviderProvider;
    private final Provider<HelpCenterApi> serviceProvider;

    public AppRepositoryFactory(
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
    public HelpCenterViewModelFactory get() {
        // Each call resolves all three providers again before delegating, so this factory caches
        // nothing.
        return provideRepository(module, appProvider.get(), dataSourceProviderProvider.get(), serviceProvider.get());
    }

    public static HelpCenterViewModelFactory provideRepository(
    HelpCenterModule instance,
    Application app,
    DataSourceProvider dataSourceProvider,
    HelpCenterApi service
    ) {
        // If the module returns null, this throws NullPointerException instead of passing the null
        // on.
        return Preconditions.checkNotNullFromProvides(instance.provideHelpCenterDataSource(app, dataSourceProvider, service));
    }
}
