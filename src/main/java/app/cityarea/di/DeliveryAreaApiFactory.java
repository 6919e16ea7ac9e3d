/*
 * Dagger factory for DeliveryAreaApi that asks the Retrofit provider on each get and passes the
 * result to CityAreaModule.provideDeliveryAreaApi. In the city area component it receives the
 * primary Retrofit client and is wrapped in DoubleCheck, so only one client is made per component.
 */
package app.cityarea.di;

import com.cysanex.base.feature.cityarea.remote.DeliveryAreaApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeliveryAreaApiFactory implements Factory<DeliveryAreaApi> {
    private final CityAreaModule cityAreaModule;

    private final Provider<Retrofit> retrofitProvider;

    public DeliveryAreaApiFactory(CityAreaModule cityAreaModule,
                                  Provider<Retrofit> retrofitProvider) {
        this.cityAreaModule = cityAreaModule;
        this.retrofitProvider = retrofitProvider;
    }

    public static DeliveryAreaApiFactory create(CityAreaModule cityAreaModule,
                                                Provider<Retrofit> retrofitProvider) {
        return new DeliveryAreaApiFactory(cityAreaModule, retrofitProvider);
    }

    public static DeliveryAreaApi provideDeliveryAreaApi(CityAreaModule cityAreaModule, Retrofit retrofit) {
        // checkNotNullFromProvides turns a null from the module into an exception.
        return Preconditions.checkNotNullFromProvides(cityAreaModule.provideDeliveryAreaApi(retrofit));
    }

    @Override
    public DeliveryAreaApi get() {
        return provideDeliveryAreaApi(cityAreaModule, retrofitProvider.get());
    }
}
