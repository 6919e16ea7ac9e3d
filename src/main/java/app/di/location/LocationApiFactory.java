package app.di.location;

import app.services.api.MyServicesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class LocationApiFactory implements Factory<MyServicesApi> {
    public static MyServicesApi provideLocationApi(
    PostOrderModule module,
    Retrofit retrofit
    ) {
        // A null from provideEditOrdersApi throws NullPointerException, so callers never see a
        // null MyServicesApi.
        return Preconditions.checkNotNullFromProvides(module.provideEditOrdersApi(retrofit));
    }
}
