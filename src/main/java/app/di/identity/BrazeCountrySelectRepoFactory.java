/*
 * Dagger factory whose only dependency is the IdentityModule. Each get() asks the module for the
 * country-select repository through the static helper, which throws NullPointerException if the
 * module returns null.
 */
package app.di.identity;

import com.teldatec.identity.data.repository.location.BrazeCountrySelectRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrazeCountrySelectRepoFactory implements Factory<BrazeCountrySelectRepo> {
    private final IdentityModule module;

    public BrazeCountrySelectRepoFactory(IdentityModule m) {
        module = m;
    }

    public static BrazeCountrySelectRepoFactory create(IdentityModule m) { return new BrazeCountrySelectRepoFactory(m); }

    public static BrazeCountrySelectRepo provideBrazeCountrySelectRepo(IdentityModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideBrazeCountrySelectRepo());
    }

    @Override
    public BrazeCountrySelectRepo get() {
        // No provider is involved, so the result depends only on what the module returns.
        return provideBrazeCountrySelectRepo(module);
    }
}
