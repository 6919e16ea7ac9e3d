/*
 * Dagger factory that yields a PromotionLeafletViewModel from
 * NetworkModule.providePromotionLeafletViewModel, feeding it an Application, a SchedulerProvider,
 * an fp.ApiService and BaseSharedPreferences drawn from four providers. The constructor and create
 * only store the module and the providers. get() resolves every provider and hands the results to
 * the static provideRepository, which calls the module and wraps its result.
 */
package network.injection;

import android.app.Application;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.SchedulerProvider;

import fp.ApiService;
import promotion.leaflet.PromotionLeafletViewModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryFactory implements Factory<PromotionLeafletViewModel> {
    private final NetworkModule module;

    private final Provider<Application> applicationProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    /**
     * Typed fp.ApiService, not the api.ApiService that ApiServiceFactory builds, so a provider
     * from that factory cannot be passed here.
     */
    private final Provider<ApiService> apiServiceProvider;

    private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

    /**
     * No null checks are made here, so a null provider fails only later, when get() calls it.
     */
    public RepositoryFactory(NetworkModule module, Provider<Application> applicationProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<ApiService> apiServiceProvider,
            Provider<BaseSharedPreferences> baseSharedPreferencesProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.schedulerProvider = schedulerProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
    }

    @Override
    public PromotionLeafletViewModel get() {
        // Resolves the providers left to right on each call, application first and preferences
        // last; no result is cached, so each get() makes a new module call.
        return provideRepository(module, applicationProvider.get(), schedulerProvider.get(), apiServiceProvider.get(), baseSharedPreferencesProvider.get());
    }

    public static RepositoryFactory create(NetworkModule module,
            Provider<Application> applicationProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<ApiService> apiServiceProvider,
            Provider<BaseSharedPreferences> baseSharedPreferencesProvider) {
        return new RepositoryFactory(module, applicationProvider, schedulerProvider, apiServiceProvider, baseSharedPreferencesProvider);
    }

    /**
     * Static form of get() taking resolved dependencies; the module result passes through Preconditions.f
     * before return.
     */
    public static PromotionLeafletViewModel provideRepository(NetworkModule instance,
            Application application, SchedulerProvider schedulerProvider, ApiService apiService,
            BaseSharedPreferences baseSharedPreferences) {
        return Preconditions
                .f(instance
                        .providePromotionLeafletViewModel(application, schedulerProvider, apiService,
                                baseSharedPreferences));
    }


}
