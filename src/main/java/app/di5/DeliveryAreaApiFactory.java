/*
 * Creates the DeliveryAreaApi service by passing a Retrofit from retrofitProvider to
 * AddressModule.provideDeliveryAreaApi. CityAreaViewModelFactory takes it as its third input. The
 * base URL and call adapters the service ends up with come from whichever Retrofit provider is
 * wired in.
 */
package app.di5;

import com.cysanex.base.feature.cityarea.remote.DeliveryAreaApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DeliveryAreaApiFactory implements dagger.internal.Factory<DeliveryAreaApi> {
    private final AddressModule module;
    private final Provider<Retrofit> retrofitProvider;

    public DeliveryAreaApiFactory(AddressModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static DeliveryAreaApiFactory create(AddressModule module, Provider<Retrofit> retrofitProvider) {
        return new DeliveryAreaApiFactory(module, retrofitProvider);
    }

    public static DeliveryAreaApi provideDeliveryAreaApi(AddressModule module, Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDeliveryAreaApi(retrofit));
    }

    @Override // javax.inject.Provider
    public DeliveryAreaApi get() {
        // Resolves the Retrofit on each call; a null from the module becomes a
        // NullPointerException.
        return provideDeliveryAreaApi(this.module, this.retrofitProvider.get());
    }
}
