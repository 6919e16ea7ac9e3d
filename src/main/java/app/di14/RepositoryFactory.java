/*
 * Dagger factory that builds a CmsDraviTra from an Application, a DataSourceProvider, a ServiceApi
 * and BaseSharedPreferences. get resolves the four providers and passes them, with the module, to
 * the static provideServiceViewModel. That method delegates to the module and throws
 * NullPointerException if the module returns null.
 */
package app.di14;

import android.app.Application;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;

import cms.CmsDraviTra;

import javax.inject.Provider;

import service.ServiceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides a CmsDraviTra through DataModule.provideServiceViewModel, with no caching.
 */
public final class RepositoryFactory implements Factory<CmsDraviTra> {
    private final DataModule module;

    private final Provider<Application> applicationProvider;

    private final Provider<DataSourceProvider> utilsProvider;

    /**
     * Supplies the ServiceApi that is handed to the module. It is resolved again on each get, so
     * it yields a shared instance only if that provider itself caches one.
     */
    private final Provider<ServiceApi> apiProvider;

    private final Provider<BaseSharedPreferences> preferencesProvider;

    public RepositoryFactory(DataModule module, Provider<Application> applicationProvider, Provider<DataSourceProvider> utilsProvider, Provider<ServiceApi> apiProvider, Provider<BaseSharedPreferences> preferencesProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.utilsProvider = utilsProvider;
        this.apiProvider = apiProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static RepositoryFactory create(DataModule module, Provider<Application> applicationProvider, Provider<DataSourceProvider> utilsProvider, Provider<ServiceApi> apiProvider, Provider<BaseSharedPreferences> preferencesProvider) {
        return new RepositoryFactory(module, applicationProvider, utilsProvider, apiProvider, preferencesProvider);
    }

    /**
     * Static, so it can be called with values that are already resolved. The parameter order must
     * match DataModule.provideServiceViewModel, and a null from the module raises
     * NullPointerException instead of reaching callers.
     */
    public static CmsDraviTra provideServiceViewModel(DataModule module, Application application, DataSourceProvider utils, ServiceApi api, BaseSharedPreferences sharedPreferences) {
        return Preconditions.checkNotNullFromProvides(module.provideServiceViewModel(application, utils, api, sharedPreferences));
    }

    @Override
    public CmsDraviTra get() {
        // The providers are resolved left to right, in field order, before the module method runs.
        // A failure in any provider stops the call before the module is reached.
        return provideServiceViewModel(module, applicationProvider.get(), utilsProvider.get(), apiProvider.get(), preferencesProvider.get());
    }
}
