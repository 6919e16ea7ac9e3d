/*
 * Supplies the CouponApi binding from CardServicesModule. get() takes a Retrofit from its provider
 * and hands it, with the stored module, to the static proxy, which calls provideCardApi and checks
 * the result for null.
 */
package identity.loyalty.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.loyalty.CouponApi;

import retrofit2.Retrofit;

public final class ProvideCardApiFactory implements Factory<CouponApi> {
    private final CardServicesModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ProvideCardApiFactory(CardServicesModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override  // javax.inject.Provider
    public CouponApi get() {
        // The Retrofit provider is asked on every call, so each get() creates a new proxy.
        return proxyProvideCardApi(this.module, this.retrofitProvider.get());
    }

    /**
     * Static factory matching the constructor, for callers that build the binding graph.
     */
    public static ProvideCardApiFactory create(CardServicesModule module, Provider<Retrofit> retrofitProvider) {
        return new ProvideCardApiFactory(module, retrofitProvider);
    }

    public static CouponApi proxyProvideCardApi(CardServicesModule instance, Retrofit retrofit) {
        // A null from provideCardApi becomes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideCardApi(retrofit));
    }
}
