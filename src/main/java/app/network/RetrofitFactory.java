/*
 * Wraps ApiClientFactory.createRetrofit as a Dagger Factory: each get() takes an OkHttpClient from
 * clientProvider and builds a new Retrofit on it, and a null result from the module throws
 * NullPointerException.
 */
package app.network;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitFactory implements Factory<Retrofit> {
    private final ApiClientFactory factoryModule;
    private final Provider<OkHttpClient> clientProvider;

    public RetrofitFactory(ApiClientFactory module, Provider<OkHttpClient> clientProvider) {
        this.factoryModule = module;
        this.clientProvider = clientProvider;
    }

    public static RetrofitFactory create(ApiClientFactory module, Provider<OkHttpClient> clientProvider) {
        return new RetrofitFactory(module, clientProvider);
    }

    public static Retrofit provideRetrofit(ApiClientFactory instance, OkHttpClient httpClient) {
        return Preconditions.checkNotNullFromProvides(instance.createRetrofit(httpClient));
    }

    @Override
    public Retrofit get() {
        // Asks clientProvider for a client on each call, so whether Retrofits share one client
        // depends on that provider.
        return provideRetrofit(this.factoryModule, this.clientProvider.get());
    }
}
