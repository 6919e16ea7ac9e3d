/*
 * Dagger factory that, on each get(), pulls the application, the data source provider and the
 * order API from their providers and hands them to the module's createOrderHistoryRepository. It
 * returns whatever the module creates and keeps nothing itself. The static provide method holds
 * the actual module call, so the view model can be obtained without a factory instance.
 */
package orderhistory;

import android.app.Application;
import app.di2.OrderHistoryModule;
import app.fendemex.api.OrderApi;
import app.fendemex.orders.OrderHistoryViewModel;
import com.cysanex.base.utils.DataSourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * A new OrderHistoryViewModel from OrderHistoryModule.createOrderHistoryRepository on every get().
 */
public final class OrderHistoryRepositoryFactory implements Factory<OrderHistoryViewModel> {
    private final OrderHistoryModule module;

    private final Provider<Application> applicationProvider;

    private final Provider<DataSourceProvider> schedulerProviderProvider;

    private final Provider<OrderApi> orderApiProvider;

    public OrderHistoryRepositoryFactory(OrderHistoryModule module, Provider<Application> applicationProvider, Provider<DataSourceProvider> schedulerProviderProvider, Provider<OrderApi> orderApiProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.orderApiProvider = orderApiProvider;
    }

    public static OrderHistoryRepositoryFactory create(OrderHistoryModule module, Provider<Application> applicationProvider, Provider<DataSourceProvider> schedulerProviderProvider, Provider<OrderApi> orderApiProvider) {
        return new OrderHistoryRepositoryFactory(module, applicationProvider, schedulerProviderProvider, orderApiProvider);
    }

    /**
     * Throws if the module returns null, because checkNotNullFromProvides rejects a null result
     * from the module.
     */
    public static OrderHistoryViewModel provideOrderHistoryRepository(OrderHistoryModule module, Application application, DataSourceProvider schedulerProvider, OrderApi orderApi) {
        return Preconditions.checkNotNullFromProvides(module.createOrderHistoryRepository(application, schedulerProvider, orderApi));
    }

    @Override
    public OrderHistoryViewModel get() {
        // Each provider is queried on every get(), not once when the factory is built, so nothing
        // is resolved until a view model is requested.
        return provideOrderHistoryRepository(module, applicationProvider.get(), schedulerProviderProvider.get(), orderApiProvider.get());
    }
}
