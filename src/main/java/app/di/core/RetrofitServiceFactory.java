/*
 * Dagger factory that turns a Retrofit instance into a HelpCenterApi by calling the module's
 * provideHelpCenterService. Its get() resolves the Retrofit provider and goes through the static
 * provideService, which throws if the module returns null.
 */
package app.di.core;

import app.remote.api.HelpCenterApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitServiceFactory implements Factory<HelpCenterApi> {
    private final HelpCenterModule module;
    private final Provider<Retrofit> retrofitProvider;

    public RetrofitServiceFactory(HelpCenterModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Same as calling the constructor: neither the module nor the provider is used until get()
     * runs.
     */
    public static RetrofitServiceFactory create(
    HelpCenterModule module,
    Provider<Retrofit> retrofitProvider
    ) { return new RetrofitServiceFactory(module, retrofitProvider); }

    public static HelpCenterApi provideService(
    HelpCenterModule instance,
    Retrofit retrofit
    ) {
        return Preconditions.checkNotNullFromProvides(instance.provideHelpCenterService(retrofit));
    }

    @Override
    public HelpCenterApi get() {
        return provideService(module, retrofitProvider.get());
    }
}
