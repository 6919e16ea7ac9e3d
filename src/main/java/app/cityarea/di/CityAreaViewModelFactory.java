/*
 * Dagger factory for CityAreaViewModel that combines the application, a SchedulerProvider and two
 * delivery area API clients, one of them the Qatar variant, through
 * CityAreaModule.provideCityAreaViewModel. The providers are held until get, which resolves all
 * four and calls the static provide method. The static path lets generated code build the view
 * model from values it already has.
 */
package app.cityarea.di;

import android.app.Application;

import com.cysanex.base.feature.cityarea.remote.DeliverAreaApiQatar;
import com.cysanex.base.feature.cityarea.remote.DeliveryAreaApi;
import com.cysanex.base.feature.cityarea.viewmodel.CityAreaViewModel;
import com.cysanex.base.utils.SchedulerProvider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CityAreaViewModelFactory implements Factory<CityAreaViewModel> {
    private final CityAreaModule cityAreaModule;

    private final Provider<Application> applicationProvider;

    private final Provider<SchedulerProvider> configProvider;

    private final Provider<DeliveryAreaApi> apiProvider;

    /**
     * Supplies the second API client; in DaggerCityAreaComponent it is backed by the secondary
     * Retrofit instance rather than the primary one.
     */
    private final Provider<DeliverAreaApiQatar> qatarApiProvider;

    public CityAreaViewModelFactory(CityAreaModule cityAreaModule,
                                    Provider<Application> applicationProvider,
                                    Provider<SchedulerProvider> configProvider,
                                    Provider<DeliveryAreaApi> apiProvider,
                                    Provider<DeliverAreaApiQatar> qatarApiProvider) {
        this.cityAreaModule = cityAreaModule;
        this.applicationProvider = applicationProvider;
        this.configProvider = configProvider;
        this.apiProvider = apiProvider;
        this.qatarApiProvider = qatarApiProvider;
    }

    public static CityAreaViewModelFactory create(CityAreaModule cityAreaModule,
                                                  Provider<Application> applicationProvider,
                                                  Provider<SchedulerProvider> configProvider,
                                                  Provider<DeliveryAreaApi> apiProvider,
                                                  Provider<DeliverAreaApiQatar> qatarApiProvider) {
        return new CityAreaViewModelFactory(cityAreaModule, applicationProvider, configProvider, apiProvider, qatarApiProvider);
    }

    public static CityAreaViewModel provideCityAreaViewModel(CityAreaModule cityAreaModule, Application application, SchedulerProvider schedulerProvider, DeliveryAreaApi api, DeliverAreaApiQatar qatarApi) {
        // The module's result goes through checkNotNullFromProvides, which throws if it is null.
        return Preconditions.checkNotNullFromProvides(cityAreaModule.provideCityAreaViewModel(application, schedulerProvider, api, qatarApi));
    }

    @Override
    public CityAreaViewModel get() {
        // All four providers are read on every call in argument order, so each get may cause the
        // API clients to be built unless their providers cache them.
        return provideCityAreaViewModel(cityAreaModule, applicationProvider.get(),configProvider.get(), apiProvider.get(), qatarApiProvider.get());
    }
}
