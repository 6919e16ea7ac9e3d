package modules;

import profiledata.ProfileRepository;

import zn0.d_2;
import zn0.g_2;

public final class ProvidesFacadeFactory implements d_2<ProfileRepository> {
    /**
     * Delegates creation to the module instance; it takes no other dependencies.
     */
    public static ProfileRepository provideFacade(ProfileDependencies instance) {
        return g_2.f(instance.createProfileRepository());
    }
}
