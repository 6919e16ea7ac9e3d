/*
 * Dagger factory for SplashRepository, which the IdentityModule builds from a SplashService and
 * shared preferences. Its get() resolves both providers and calls the static
 * provideProfileRepository. That method delegates to provideSplashRepository and throws
 * NullPointerException on a null result.
 */
package app.di.identity;

import com.cysanex.base.utils.BaseSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import splash.SplashRepository;
import splash.SplashService;

public final class ProfileRepositoryFactory implements Factory<SplashRepository> {
    private final IdentityModule module;
    private final Provider<SplashService> serviceProvider;
    private final Provider<BaseSharedPreferences> utilsProvider;

    /**
     * The service provider comes before the preferences provider, the same order the module method
     * takes them in.
     */
    public ProfileRepositoryFactory(
    IdentityModule m,
    Provider<SplashService> s,
    Provider<BaseSharedPreferences> u
    ) {
        module = m;
        serviceProvider = s;
        utilsProvider = u;
    }

    public static ProfileRepositoryFactory create(
    IdentityModule m,
    Provider<SplashService> s,
    Provider<BaseSharedPreferences> u
    ) { return new ProfileRepositoryFactory(m, s, u); }

    public static SplashRepository provideProfileRepository(
    IdentityModule instance,
    SplashService service,
    BaseSharedPreferences utils
    ) {
        return Preconditions.checkNotNullFromProvides(instance.provideSplashRepository(service, utils));
    }

    @Override
    public SplashRepository get() {
        // Each call resolves both providers, so nothing is cached in this factory.
        return provideProfileRepository(module, serviceProvider.get(), utilsProvider.get());
    }
}
