/*
 * Dagger factory for NotifyMeRepository. get pulls an Application, a DataSourceProvider, a
 * NotifyMeApi and BaseSharedPreferences from their providers and hands them, with the module, to
 * the static provideNotifyMeRepository. That method delegates to
 * DataModule.provideNotifyMeRepository and throws if it returns null. Every get call resolves
 * every provider again, and nothing is kept between calls here.
 */
package app.di14;

import android.app.Application;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;

import javax.inject.Provider;

import app.remote.api.NotifyMeApi;

import notifyme.NotifyMeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModuleFactory implements Factory<NotifyMeRepository> {
    /**
     * The module whose provider method does the actual construction. It is held for the factory's
     * whole lifetime.
     */
    private final DataModule module;

    private final Provider<Application> applicationProvider;

    private final Provider<DataSourceProvider> utilsProvider;

    private final Provider<NotifyMeApi> serviceProvider;

    private final Provider<BaseSharedPreferences> preferencesProvider;

    public CoreModuleFactory(DataModule module, Provider<Application> applicationProvider, Provider<DataSourceProvider> utilsProvider, Provider<NotifyMeApi> serviceProvider, Provider<BaseSharedPreferences> preferencesProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.utilsProvider = utilsProvider;
        this.serviceProvider = serviceProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static CoreModuleFactory create(DataModule module, Provider<Application> applicationProvider, Provider<DataSourceProvider> utilsProvider, Provider<NotifyMeApi> serviceProvider, Provider<BaseSharedPreferences> preferencesProvider) {
        return new CoreModuleFactory(module, applicationProvider, utilsProvider, serviceProvider, preferencesProvider);
    }

    /**
     * The argument order must match DataModule.provideNotifyMeRepository: application, utils,
     * service, then preferences. Being static, it can be called with values that are already
     * resolved, without building a factory.
     */
    public static NotifyMeRepository provideNotifyMeRepository(DataModule module, Application application, DataSourceProvider utils, NotifyMeApi service, BaseSharedPreferences sharedPreferences) {
        return Preconditions.checkNotNullFromProvides(module.provideNotifyMeRepository(application, utils, service, sharedPreferences));
    }

    @Override
    public NotifyMeRepository get() {
        // Java evaluates the arguments left to right, so the providers are resolved in the order
        // of the fields. Any side effects of creating those dependencies happen in that order,
        // before the module is called.
        return provideNotifyMeRepository(module, applicationProvider.get(), utilsProvider.get(), serviceProvider.get(), preferencesProvider.get());
    }
}
