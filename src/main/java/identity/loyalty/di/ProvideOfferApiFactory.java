/*
 * Supplies the LoyaltyInfoApi binding from OfferUseCaseModule. It keeps the module and a Retrofit
 * provider. get() resolves Retrofit and forwards to the static proxy, which calls provideOfferApi
 * and checks the result for null.
 */
package identity.loyalty.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.loyalty.LoyaltyInfoApi;

import retrofit2.Retrofit;

public final class ProvideOfferApiFactory implements Factory<LoyaltyInfoApi> {
    private final OfferUseCaseModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ProvideOfferApiFactory(OfferUseCaseModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override  // javax.inject.Provider
    public LoyaltyInfoApi get() {
        // The Retrofit provider is asked on each call, producing a new proxy per call.
        return proxyProvideOfferApi(this.module, this.retrofitProvider.get());
    }

    /**
     * Static factory matching the constructor.
     */
    public static ProvideOfferApiFactory create(OfferUseCaseModule module, Provider<Retrofit> retrofitProvider) {
        return new ProvideOfferApiFactory(module, retrofitProvider);
    }

    public static LoyaltyInfoApi proxyProvideOfferApi(OfferUseCaseModule instance, Retrofit retrofit) {
        // A null from provideOfferApi triggers NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideOfferApi(retrofit));
    }
}
