/*
 * Dagger factory producing FendeMexRepository by calling FendeMexModule.provideFendeMexRepository
 * with an Application, BaseSharedPreferences and FendeMexApi drawn from its three providers. Each
 * get() asks every provider again, so whether instances are shared depends on those providers. A
 * null from the module fails Preconditions.checkNotNull.
 */
package app.di.providers;

import android.app.Application;

import com.cysanex.base.utils.BaseSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory<FendeMexRepository> {
    private final FendeMexModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<BaseSharedPreferences> appUtilsProvider;
    /**
     * Supplies the FendeMexApi handed to the module as its third argument.
     */
    private final Provider<FendeMexApi> apiServiceProvider;

    public RepositoryFactory(FendeMexModule module, Provider<Application> applicationProvider, Provider<BaseSharedPreferences> appUtilsProvider, Provider<FendeMexApi> apiServiceProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.appUtilsProvider = appUtilsProvider;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static RepositoryFactory create(FendeMexModule module, Provider<Application> applicationProvider, Provider<BaseSharedPreferences> appUtilsProvider, Provider<FendeMexApi> apiServiceProvider) {
        return new RepositoryFactory(module, applicationProvider, appUtilsProvider, apiServiceProvider);
    }

    /**
     * The arguments are passed in the same order as provideFendeMexRepository expects them. Keep
     * the provider order in get() in step with it.
     */
    public static FendeMexRepository provideRepository(FendeMexModule module, Application application, BaseSharedPreferences appUtils, FendeMexApi apiService) {
        return Preconditions.checkNotNull(module.provideFendeMexRepository(application, appUtils, apiService));
    }

    @Override
    public FendeMexRepository get() {
        // Providers are read in argument order: application, preferences, then API.
        return provideRepository(module, this.applicationProvider.get(), this.appUtilsProvider.get(), this.apiServiceProvider.get());
    }
}
