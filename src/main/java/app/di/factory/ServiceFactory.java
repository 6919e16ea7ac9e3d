/*
 * Supplies OrderApiService instances through the Factory interface. Each get() takes a Retrofit
 * from the stored provider and passes it to NetworkModule.provideApiService by way of
 * provideService, which rejects a null result. The constructor and create only store the module
 * and provider and do no work.
 */
package app.di.factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

import app.postorder.remote.OrderApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceFactory implements Factory<OrderApiService> {
    private final NetworkModule module;
    private final Provider<Retrofit> retrofitProvider;


    public ServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }


    @Override
    public OrderApiService get() {
        // The Retrofit provider is asked on every call, so whether services share one Retrofit
        // depends on that provider and the module.
        return provideService(module, retrofitProvider.get());
    }

    public static ServiceFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider)
    {
        return new ServiceFactory(module,retrofitProvider);
    }

    public static OrderApiService provideService(NetworkModule module,Retrofit retrofit){
        return Preconditions.checkNotNullFromProvides(module.provideApiService(retrofit));

    }

}
