/*
 * Supplies ProductsApi to Dagger. get() takes a Retrofit from retrofitProvider and hands it, with
 * the OrderServiceModule, to provideApi, which calls the module's provideProductsApi.
 * createFactory is a static shortcut for the constructor, and provideApi can be called without any
 * factory instance.
 */
package app.di3;

import app.api.ProductsApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteApiProviderFactory implements Factory<ProductsApi> {
    private final OrderServiceModule module;
    private final Provider<Retrofit> retrofitProvider;

    public RemoteApiProviderFactory(OrderServiceModule module,Provider<Retrofit> retrofitProvider){
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static RemoteApiProviderFactory createFactory(OrderServiceModule module,Provider<Retrofit> retrofitProvider){
        return new RemoteApiProviderFactory(module,retrofitProvider);
    }

    /**
     * A null result from provideProductsApi throws NullPointerException.
     */
    public static ProductsApi provideApi(OrderServiceModule module,Retrofit retrofit){
        return Preconditions.checkNotNullFromProvides(module.provideProductsApi(retrofit));
    }

    @Override
    public ProductsApi get() {
        // retrofitProvider.get() runs on each call, so the Retrofit used is whatever the provider
        // returns at that moment.
        return provideApi(module,retrofitProvider.get());
    }

}
