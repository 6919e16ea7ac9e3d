package app.cityarea.di;

import com.cysanex.base.feature.cityarea.remote.DeliveryAreaApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import zn0.d_2;
import zn0.g_2;

/**
 * Builds DeliveryAreaApi from whichever Retrofit the provider returns; in the component that is
 * the primary client.
 */
public final class DeliveryAreaApiFactory implements d_2<DeliveryAreaApi> {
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
        return g_2.f(cityAreaModule.provideDeliveryAreaApi(retrofit));
    }

    @Override
    public DeliveryAreaApi get() {
        return provideDeliveryAreaApi(cityAreaModule, retrofitProvider.get());
    }
}
