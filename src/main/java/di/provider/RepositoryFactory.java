/*
 * Dagger factory that produces a ReferralViewModel by resolving the application,
 * DataSourceProvider, BrideVikService and shared preferences from their providers and passing
 * them, with the module, to provideReferralRepository. The static provideRepository lets callers
 * that already hold resolved values skip the providers.
 */
package di.provider;

import android.app.Application;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;

import api.BrideVikService;

import app.referral3.ReferralViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory<ReferralViewModel> {
    private final ReferralModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<DataSourceProvider> schedulersProvider;
    private final Provider<BrideVikService> brideVikServiceProvider;
    private final Provider<BaseSharedPreferences> prefsProvider;

    public RepositoryFactory(ReferralModule module, Provider<Application> applicationProvider, Provider<DataSourceProvider> schedulersProvider, Provider<BrideVikService> brideVikServiceProvider, Provider<BaseSharedPreferences> prefsProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.schedulersProvider = schedulersProvider;
        this.brideVikServiceProvider = brideVikServiceProvider;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public ReferralViewModel get() {
        // Resolves all four providers, in argument order, on every get call before calling the
        // module.
        return provideRepository(module, applicationProvider.get(), schedulersProvider.get(), brideVikServiceProvider.get(), prefsProvider.get());
    }
    public static ReferralViewModel provideRepository(ReferralModule referralModule, Application application, DataSourceProvider schedulers, BrideVikService brideVikService, BaseSharedPreferences prefs) {
        // A null from the module fails here as a NullPointerException rather than later where the
        // object is used.
        return Preconditions.checkNotNull(referralModule.provideReferralRepository(application, schedulers, brideVikService, prefs));
    }

}
