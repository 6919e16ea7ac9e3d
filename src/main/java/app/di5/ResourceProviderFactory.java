package app.di5;

import android.app.Application;

public final class ResourceProviderFactory implements zn0.d_2<vc.a_2> {
    /**
     * Unlike its sibling factories, returns the module's result without passing it through
     * zn0.g_2.f.
     */
    public static vc.a_2 provideResourceProvider(CoreModule coreModule, Application application) {
        return coreModule.provideResourceProvider(application);
    }
}
