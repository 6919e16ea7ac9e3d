package app.di.core;

import app.remote.api.HelpCenterApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Holds the module and a Retrofit provider, and resolves Retrofit only when get() runs, not at
 * construction.
 */
public final class RetrofitServiceFactory implements Factory<HelpCenterApi> {
    private final HelpCenterModule module;
    private final Provider<Retrofit> retrofitProvider;

    public RetrofitServiceFactory(HelpCenterModule m, Provider<Retrofit> r) {
        module = m;
        retrofitProvider = r;
    }

    public static RetrofitServiceFactory create(
    HelpCenterModule m,
    Provider<Retrofit> r
    ) { return new RetrofitServiceFactory(m, r); }

    public static HelpCenterApi provideService(
    HelpCenterModule instance,
    Retrofit retrofit
    ) {
        // Throws NullPointerException if provideHelpCenterService returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideHelpCenterService(retrofit));
    }

    @Override
    public HelpCenterApi get() {
        // Retrofit is fetched on every call, and this class keeps no copy of it or of the service.
        return provideService(module, retrofitProvider.get());
    }
}
