/*
 * Hands out ApiInterface proxies. get() takes a Retrofit from the provider and calls
 * provideDataApi, which asks ServiceModule.createCatalogApi to run retrofit.create for
 * ApiInterface. The static method also serves callers that already hold a Retrofit, and create
 * wraps the constructor.
 */
package app.di12;

import javax.inject.Provider;

import app.remote.api.ApiInterface;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataApiFactory implements Factory<ApiInterface> {
    private final ServiceModule module;

    private final Provider<Retrofit> retrofitProvider;

    public DataApiFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Delegates to createCatalogApi, the one public creator in ServiceModule, and then runs
     * Preconditions.checkNotNull on the result.
     */
    public static ApiInterface provideDataApi(ServiceModule module, Retrofit retrofit) {
        return Preconditions.checkNotNull(module.createCatalogApi(retrofit));
    }

    public static DataApiFactory create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new DataApiFactory(module, retrofitProvider);
    }

    @Override
    public ApiInterface get() {
        // Each call reaches the provider and the module afresh, and this class keeps no
        // ApiInterface of its own.
        return provideDataApi(module, retrofitProvider.get());
    }
}
