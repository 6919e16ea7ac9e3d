package app.di12;

import com.teldatec.identity.data.registration.IdentityBrazeRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IdentityBrazeRepoFactory implements Factory<IdentityBrazeRepo>{
    /**
     * Static entry only; returns provideIdentityBrazeRepo after Preconditions.checkNotNull.
     */
    public static IdentityBrazeRepo provideIdentityBrazeRepo(BrazeModule module) {
        return Preconditions.checkNotNull(module.provideIdentityBrazeRepo());
    }
}
