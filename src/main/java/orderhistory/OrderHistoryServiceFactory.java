/*
 * Dagger factory that obtains the Retrofit instance from its provider on each get() and passes it
 * to the module's createOrderHistoryServices, returning that order API without caching it.
 */
package orderhistory;

import app.di2.OrderHistoryModule;
import app.fendemex.api.OrderApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * The order history API from OrderHistoryModule.createOrderHistoryServices.
 */
public final class OrderHistoryServiceFactory implements Factory<OrderApi> {
    private final OrderHistoryModule module;

    private final Provider<Retrofit> retrofitProvider;

    public OrderHistoryServiceFactory(OrderHistoryModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static OrderHistoryServiceFactory create(OrderHistoryModule module, Provider<Retrofit> retrofitProvider) {
        return new OrderHistoryServiceFactory(module, retrofitProvider);
    }

    /**
     * Throws instead of returning null when the module yields no API, and can be called without a
     * factory instance.
     */
    public static OrderApi provideOrderHistoryService(OrderHistoryModule module, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(module.createOrderHistoryServices(retrofit));
    }

    @Override
    public OrderApi get() {
        return provideOrderHistoryService(module, retrofitProvider.get());
    }
}
