/*
 * Static helper that calls AppRepositoryModule.provideAppApi with the given Retrofit and throws
 * NullPointerException if it yields null.
 */
package identity.loyalty.di;

import appapi.AppApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ProvideAppApiFactory implements Factory<AppApiService> {
    public static AppApiService proxyProvideAppApi(AppRepositoryModule appRepositoryModule, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(appRepositoryModule.provideAppApi(retrofit));
    }
}
