/*
 * Dagger factory that obtains a RetrofitService from NetworkModule, where Retrofit.create builds
 * an implementation of the service interface.
 */
package app.delivery.di2;

import app.remote.api.RetrofitService;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiServiceFactory implements Factory<RetrofitService> {
    private final NetworkModule module;

    private final Provider<Retrofit> retrofitProvider;

    public ApiServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public RetrofitService get() {
        // The Retrofit provider is read on each get and a new service object is requested from the
        // module; nothing is cached here.
        return provideApiService(module, retrofitProvider.get());
    }

    /**
     * Static entry point; delegates to the module and passes the result through Preconditions.f.
     */
    public static RetrofitService provideApiService(NetworkModule module, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(module.provideApiService(retrofit));
    }
}
