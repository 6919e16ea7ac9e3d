/*
 * Dagger factory for MyServicesApi. Its get() resolves Retrofit and calls the static
 * provideLocationApi, which asks the PostOrderModule's provideEditOrdersApi and throws
 * NullPointerException if that returns null.
 */
package app.di.location;

import app.services.api.MyServicesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LocationApiFactory implements Factory<MyServicesApi> {
    private final PostOrderModule module;

    private final Provider<Retrofit> retrofitProvider;

    public LocationApiFactory(PostOrderModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public MyServicesApi get() {
        return provideLocationApi(module, retrofitProvider.get());
    }

    public static MyServicesApi provideLocationApi(
    PostOrderModule module,
    Retrofit retrofit
    ) {
        // The method names differ at each level, but the value returned is whatever
        // provideEditOrdersApi builds from the given Retrofit.
        return Preconditions.checkNotNullFromProvides(module.provideEditOrdersApi(retrofit));
    }
}
