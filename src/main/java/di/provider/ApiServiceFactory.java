/*
 * Dagger factory that builds the BrideVikService by passing a Retrofit from its provider to the
 * module's provideBrideVikService, rejecting a null result.
 */
package di.provider;

import retrofit2.Retrofit;

import api.BrideVikService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiServiceFactory implements Factory<BrideVikService> {

    private final ReferralModule module;

    private final Provider<Retrofit> retrofitProvider;

    public ApiServiceFactory(ReferralModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public BrideVikService get() {
        // Asks the provider for a Retrofit on every get call.
        return provideApiService(module, retrofitProvider.get());
    }

    public static BrideVikService provideApiService(ReferralModule referralModule, Retrofit retrofit) {
        // checkNotNull turns a null from the module into a NullPointerException here.
        return Preconditions.checkNotNull(referralModule.provideBrideVikService(retrofit));
    }

}
