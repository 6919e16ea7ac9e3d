/*
 * Dagger factory producing FendeMexApi. get() takes a Retrofit from its provider on every call and
 * passes it, with the module, to the static provideApiService. That method delegates to
 * provideFendeMexApi and fails through Preconditions.checkNotNull if the module returns null.
 */
package app.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceFactory implements Factory<FendeMexApi> {
    private final FendeMexModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ApiServiceFactory(FendeMexModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static ApiServiceFactory create(FendeMexModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiServiceFactory(module, retrofitProvider);
    }

    public static FendeMexApi provideApiService(FendeMexModule module, Retrofit retrofit) {
        return Preconditions.checkNotNull(module.provideFendeMexApi(retrofit));
    }

    @Override
    public FendeMexApi get() {
        return provideApiService(module, this.retrofitProvider.get());
    }
}
