/*
 * Creates the DeliverAreaApiQatar service by passing a Retrofit from retrofitProvider to
 * AddressModule.provideDeliverAreaApiQatar. CityAreaViewModelFactory takes this type as its last
 * input. Which Retrofit is used, and so which base URL and adapters, depends entirely on the
 * provider handed in, not on this class.
 */
package app.di5;

import com.cysanex.base.feature.cityarea.remote.DeliverAreaApiQatar;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DeliverAreaApiQatarFactory implements dagger.internal.Factory<DeliverAreaApiQatar> {
    private final AddressModule module;
    private final Provider<Retrofit> retrofitProvider;

    public DeliverAreaApiQatarFactory(AddressModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static DeliverAreaApiQatarFactory create(AddressModule module, Provider<Retrofit> retrofitProvider) {
        return new DeliverAreaApiQatarFactory(module, retrofitProvider);
    }

    public static DeliverAreaApiQatar provideDeliverAreaApiQatar(AddressModule module, Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDeliverAreaApiQatar(retrofit));
    }

    @Override // javax.inject.Provider
    public DeliverAreaApiQatar get() {
        // A fresh Retrofit lookup happens on every call, and a null API from the module throws in
        // checkNotNullFromProvides.
        return provideDeliverAreaApiQatar(this.module, this.retrofitProvider.get());
    }
}
