/*
 * Creates the address LocationApi service by passing a Retrofit from retrofitProvider to
 * AddressModule.provideLocationApi. The base URL, converters and call adapters the service uses
 * all come from whichever Retrofit provider is wired in. A null from the module is turned into a
 * NullPointerException.
 */
package app.di5;

import com.cysanex.base.feature.address.remote.LocationApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LocationApiFactory implements dagger.internal.Factory<LocationApi> {
    private final AddressModule module;
    private final Provider<Retrofit> retrofitProvider;

    public LocationApiFactory(AddressModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static LocationApiFactory create(AddressModule module, Provider<Retrofit> retrofitProvider) {
        return new LocationApiFactory(module, retrofitProvider);
    }

    public static LocationApi provideLocationApi(AddressModule module, Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideLocationApi(retrofit));
    }

    @Override // javax.inject.Provider
    public LocationApi get() {
        // The Retrofit is resolved again on every call.
        return provideLocationApi(this.module, this.retrofitProvider.get());
    }
}
