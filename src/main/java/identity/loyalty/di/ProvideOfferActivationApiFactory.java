/*
 * Supplies the LoyaltyApi2 binding from OfferUseCaseModule. The constructor or create stores the
 * module and a Retrofit provider. get() resolves Retrofit and calls the static proxy, which
 * invokes provideOfferActivationApi and checks for null.
 */
package identity.loyalty.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.loyalty.LoyaltyApi2;

import retrofit2.Retrofit;

public final class ProvideOfferActivationApiFactory implements Factory<LoyaltyApi2> {
    private final OfferUseCaseModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ProvideOfferActivationApiFactory(OfferUseCaseModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override  // javax.inject.Provider
    public LoyaltyApi2 get() {
        // Each call asks the provider for Retrofit again and gets a new API proxy back.
        return proxyProvideOfferActivationApi(this.module, this.retrofitProvider.get());
    }

    /**
     * Static factory mirroring the constructor.
     */
    public static ProvideOfferActivationApiFactory create(OfferUseCaseModule module, Provider<Retrofit> retrofitProvider) {
        return new ProvideOfferActivationApiFactory(module, retrofitProvider);
    }

    public static LoyaltyApi2 proxyProvideOfferActivationApi(OfferUseCaseModule instance, Retrofit retrofit) {
        // A null from the module turns into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideOfferActivationApi(retrofit));
    }
}
