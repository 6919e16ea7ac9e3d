/*
 * Dagger factory whose get asks the stored ProfileDependencies module to create a
 * ProfileRepository on every call.
 */
package modules;

import profiledata.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesFacadeFactory implements Factory<ProfileRepository> {
    private final ProfileDependencies module;

    public ProvidesFacadeFactory(ProfileDependencies module) {
        this.module = module;
    }

    @Override
    public ProfileRepository get() {
        return provideFacade(module);
    }

    /**
     * If the module returns null, checkNotNullFromProvides throws here, so the null never reaches
     * the code that depends on the repository.
     */
    public static ProfileRepository provideFacade(ProfileDependencies instance) {
        return Preconditions.checkNotNullFromProvides(instance.createProfileRepository());
    }
}
