/*
 * Dagger factory for ServiceApi. get takes the Retrofit instance from its provider on each call
 * and passes it with the module to the static provideApiService. That method calls
 * DataModule.provideServiceApi and rejects a null result.
 */
package app.di14;

import javax.inject.Provider;

import retrofit2.Retrofit;

import service.ServiceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiServiceFactory implements Factory<ServiceApi> {
    private final DataModule module;

    private final Provider<Retrofit> retrofitProvider;

    public ApiServiceFactory(DataModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static ApiServiceFactory create(DataModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiServiceFactory(module, retrofitProvider);
    }

    public static ServiceApi provideApiService(DataModule module, Retrofit retrofit) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // so callers never receive a null ServiceApi.
        return Preconditions.checkNotNullFromProvides(module.provideServiceApi(retrofit));
    }

    @Override
    public ServiceApi get() {
        return provideApiService(module, retrofitProvider.get());
    }
}
