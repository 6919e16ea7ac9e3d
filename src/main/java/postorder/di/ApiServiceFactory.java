/*
 * Dagger factory that builds an ExpressOrdersRetrofitService by passing a Retrofit taken from its
 * provider to ServicesModule.provideOrderService. Nothing is cached here: each get() asks the
 * provider for a Retrofit and calls the module again, so callers needing a single instance must
 * wrap this factory.
 */
package postorder.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.postorder.ExpressOrdersRetrofitService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceFactory implements Factory<ExpressOrdersRetrofitService> {
    private final ServicesModule networkModule;

    private final Provider<Retrofit> retrofitProvider;

    public ApiServiceFactory(ServicesModule networkModule,
                             Provider<Retrofit> retrofitProvider) {
        this.networkModule = networkModule;
        this.retrofitProvider = retrofitProvider;
    }

    public static ApiServiceFactory create(ServicesModule networkModule,
                                           Provider<Retrofit> retrofitProvider) {
        return new ApiServiceFactory(networkModule, retrofitProvider);
    }

    public static ExpressOrdersRetrofitService provideApiService(ServicesModule instance,
                                                                 Retrofit retrofit) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // so a null service never reaches a caller.
        return Preconditions.checkNotNullFromProvides(instance.provideOrderService(retrofit));
    }

    @Override
    public ExpressOrdersRetrofitService get() {
        // Retrofit is fetched at call time, not at construction, so the provider is only asked
        // once a service is actually requested.
        return provideApiService(networkModule, retrofitProvider.get());
    }
}
