/*
 * Builds a CityAreaViewModel by passing four resolved inputs to
 * AddressModule.provideCityAreaViewModel: the Application, a DataSourceProvider and two
 * delivery-area APIs, the second being the Qatar variant. DeliveryAreaApiFactory and
 * DeliverAreaApiQatarFactory produce exactly the two API types these providers expect. Each get()
 * resolves all four providers and calls the module again, so this class caches nothing.
 */
package app.di5;

import android.app.Application;

import com.cysanex.base.feature.cityarea.remote.DeliverAreaApiQatar;
import com.cysanex.base.feature.cityarea.remote.DeliveryAreaApi;
import com.cysanex.base.feature.cityarea.viewmodel.CityAreaViewModel;
import com.cysanex.base.utils.DataSourceProvider;

import javax.inject.Provider;

public final class CityAreaViewModelFactory implements dagger.internal.Factory<CityAreaViewModel> {
    private final AddressModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<DataSourceProvider> dataSourceProvider;
    private final Provider<DeliveryAreaApi> deliveryAreaApiProvider;
    private final Provider<DeliverAreaApiQatar> deliverAreaApiQatarProvider;

    public CityAreaViewModelFactory(AddressModule module, Provider<Application> applicationProvider, Provider<DataSourceProvider> dataSourceProvider, Provider<DeliveryAreaApi> deliveryAreaApiProvider, Provider<DeliverAreaApiQatar> deliverAreaApiQatarProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.deliveryAreaApiProvider = deliveryAreaApiProvider;
        this.deliverAreaApiQatarProvider = deliverAreaApiQatarProvider;
    }

    public static CityAreaViewModelFactory create(AddressModule module, Provider<Application> applicationProvider, Provider<DataSourceProvider> dataSourceProvider, Provider<DeliveryAreaApi> deliveryAreaApiProvider, Provider<DeliverAreaApiQatar> deliverAreaApiQatarProvider) {
        return new CityAreaViewModelFactory(module, applicationProvider, dataSourceProvider, deliveryAreaApiProvider, deliverAreaApiQatarProvider);
    }

    /**
     * Static entry for callers that already hold the resolved values. It forwards them in the
     * module's parameter order and rejects a null view model with a NullPointerException.
     */
    public static CityAreaViewModel provideCityAreaViewModel(AddressModule module, Application application, DataSourceProvider dataSourceProvider, DeliveryAreaApi deliveryAreaApi, DeliverAreaApiQatar deliverAreaApiQatar) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCityAreaViewModel(application, dataSourceProvider, deliveryAreaApi, deliverAreaApiQatar));
    }

    @Override // javax.inject.Provider
    public CityAreaViewModel get() {
        // Java evaluates arguments left to right, so the application is resolved first and the
        // Qatar API last. If any provider throws, the later providers are never called and no view
        // model is built.
        return provideCityAreaViewModel(this.module, this.applicationProvider.get(), this.dataSourceProvider.get(), this.deliveryAreaApiProvider.get(), this.deliverAreaApiQatarProvider.get());
    }
}
