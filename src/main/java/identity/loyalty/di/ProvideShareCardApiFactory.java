/*
 * Static helper that calls ShareCardModule.provideShareCardApi with the given Retrofit and rejects
 * a null PointsReserveApi.
 */
package identity.loyalty.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.loyalty.PointsReserveApi;

import retrofit2.Retrofit;

public final class ProvideShareCardApiFactory implements Factory<PointsReserveApi> {
    public static PointsReserveApi proxyProvideShareCardApi(ShareCardModule shareCardModule, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(shareCardModule.provideShareCardApi(retrofit));
    }
}
