/*
 * Dagger factory for SplashService, built from Retrofit through the IdentityModule's
 * provideSplashService. Its get() resolves Retrofit and calls the static provideProfileApi, which
 * throws NullPointerException if the module returns null.
 */
package app.di.identity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import splash.SplashService;

public final class ProfileApiFactory implements Factory<SplashService> {
    private final IdentityModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ProfileApiFactory(
    IdentityModule m,
    Provider<Retrofit> r
    ) {
        module = m;
        retrofitProvider = r;
    }

    public static ProfileApiFactory create(
    IdentityModule m,
    Provider<Retrofit> r
    ) { return new ProfileApiFactory(m, r); }

    /**
     * Despite the profile-related name, this returns the module's SplashService.
     */
    public static SplashService provideProfileApi(
    IdentityModule instance,
    Retrofit retrofit
    ) {
        return Preconditions.checkNotNullFromProvides(instance.provideSplashService(retrofit));
    }

    @Override
    public SplashService get() {
        return provideProfileApi(module, retrofitProvider.get());
    }
}
