/*
 * Dagger factory for AddressResolver, which the IdentityModule builds from the Application through
 * provideAddressResolver. Its get() reaches the module through the static provideIdentityStore,
 * which throws NullPointerException on a null result.
 */
package app.di.identity;

import android.app.Application;

import app.location.address.AddressResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IdentityStoreFactory implements Factory<AddressResolver> {
    private final IdentityModule module;
    private final Provider<Application> applicationProvider;

    public IdentityStoreFactory(IdentityModule m, Provider<Application> app) {
        module = m;
        applicationProvider = app;
    }

    public static IdentityStoreFactory create(
    IdentityModule m,
    Provider<Application> app
    ) { return new IdentityStoreFactory(m, app); }

    /**
     * The method name does not match the returned type; the method only forwards the Application
     * to provideAddressResolver.
     */
    public static AddressResolver provideIdentityStore(
    IdentityModule instance,
    Application application
    ) {
        return Preconditions.checkNotNullFromProvides(instance.provideAddressResolver(application));
    }

    @Override
    public AddressResolver get() {
        return provideIdentityStore(module, applicationProvider.get());
    }
}
