package app.di12;

import com.teldatec.identity.data.registration.IdentityBrazeRepo;

import inject.Factory;
import inject.Preconditions2;

public final class IdentityBrazeRepoFactory implements Factory<IdentityBrazeRepo>{
    /**
     * Static entry only; returns provideIdentityBrazeRepo after Preconditions2.checkNotNull.
     */
    public static IdentityBrazeRepo provideIdentityBrazeRepo(BrazeModule module) {
        return Preconditions2.checkNotNull(module.provideIdentityBrazeRepo());
    }
}
