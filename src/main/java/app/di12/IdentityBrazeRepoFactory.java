/*
 * Provides IdentityBrazeRepo from a BrazeModule with no other inputs. get() routes through the
 * static provideIdentityBrazeRepo, and with no create method, instances come from the constructor.
 */
package app.di12;

import com.teldatec.identity.data.registration.IdentityBrazeRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IdentityBrazeRepoFactory implements Factory<IdentityBrazeRepo>{
    private final BrazeModule module;

    public IdentityBrazeRepoFactory(BrazeModule module) {
        this.module = module;
    }

    @Override
    public IdentityBrazeRepo get() {
        // Nothing is cached, so each call goes back to the module.
        return provideIdentityBrazeRepo(module);
    }
    /**
     * Static entry; returns provideIdentityBrazeRepo after Preconditions.checkNotNull.
     */
    public static IdentityBrazeRepo provideIdentityBrazeRepo(BrazeModule module) {
        return Preconditions.checkNotNull(module.provideIdentityBrazeRepo());
    }
}
