/*
 * Dagger factory whose get() returns the Application stored in AppContextModule. The static
 * provideApplication throws a NullPointerException through checkNotNullFromProvides if the module
 * holds null, rather than passing null on.
 */
package app.di5;

import android.app.Application;

public final class ApplicationFactory implements dagger.internal.Factory<Application> {
    private final AppContextModule module;

    public ApplicationFactory(AppContextModule module) {
        this.module = module;
    }

    public static ApplicationFactory create(AppContextModule module) {
        return new ApplicationFactory(module);
    }

    public static Application provideApplication(AppContextModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideApplication());
    }

    @Override // javax.inject.Provider
    public Application get() {
        return provideApplication(this.module);
    }
}
