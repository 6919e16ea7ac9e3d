package app.di5;

import android.app.Application;

public final class ResourceProviderFactory {
    /**
     * Unlike its sibling factories, returns the module's result without passing it through
     * Preconditions.checkNotNullFromProvides.
     */
    public static permissions.PermissionRequester providePermissionRequester(CoreModule coreModule, Application application) {
        return coreModule.providePermissionRequester(application);
    }
}
