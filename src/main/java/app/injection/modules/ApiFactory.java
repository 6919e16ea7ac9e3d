/*
 * Supplies a PaymentModeApi built from a Retrofit instance. get() pulls a Retrofit from its
 * provider and passes it, with the held module, to the static provideApi. provideApi asks the
 * module for the API and rejects a null result.
 */
package app.injection.modules;

import checkout.api.PaymentModeApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiFactory implements dagger.internal.Factory<PaymentModeApi> {
    private final ApiRepositoryModule apiModule;
    private final Provider<Retrofit> retrofitProvider;

    public static ApiFactory create(ApiRepositoryModule apiModule, Provider<Retrofit> retrofitProvider) {
        return new ApiFactory(apiModule, retrofitProvider);
    }

    public static PaymentModeApi provideApi(ApiRepositoryModule instance, Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideApi(retrofit));
    }

    public ApiFactory(ApiRepositoryModule apiModule, Provider<Retrofit> retrofitProvider) {
        this.apiModule = apiModule;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public PaymentModeApi get() {
        // The Retrofit is fetched anew on every call, so no API instance is cached here.
        return provideApi(apiModule, retrofitProvider.get());
    }
}
