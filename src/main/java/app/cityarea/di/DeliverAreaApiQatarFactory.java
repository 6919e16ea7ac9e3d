/*
 * Dagger factory that turns a Retrofit instance into a DeliverAreaApiQatar via
 * CityAreaModule.provideDeliverAreaApiQatar. get reads the Retrofit provider each time and builds
 * a new client, so caching is left to the DoubleCheck wrapper that the component applies.
 */
package app.cityarea.di;

import com.cysanex.base.feature.cityarea.remote.DeliverAreaApiQatar;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeliverAreaApiQatarFactory implements Factory<DeliverAreaApiQatar> {
    private final CityAreaModule cityAreaModule;

    private final Provider<Retrofit> retrofitProvider;

    public DeliverAreaApiQatarFactory(CityAreaModule cityAreaModule,
                                      Provider<Retrofit> retrofitProvider) {
        this.cityAreaModule = cityAreaModule;
        this.retrofitProvider = retrofitProvider;
    }

    public static DeliverAreaApiQatarFactory create(CityAreaModule cityAreaModule,
                                                    Provider<Retrofit> retrofitProvider) {
        return new DeliverAreaApiQatarFactory(cityAreaModule, retrofitProvider);
    }

    public static DeliverAreaApiQatar provideDeliverAreaApiQatar(CityAreaModule cityAreaModule, Retrofit retrofit) {
        // A null client from the module makes checkNotNullFromProvides throw rather than return
        // null.
        return Preconditions.checkNotNullFromProvides(cityAreaModule.provideDeliverAreaApiQatar(retrofit));
    }

    @Override
    public DeliverAreaApiQatar get() {
        return provideDeliverAreaApiQatar(cityAreaModule, retrofitProvider.get());
    }
}
