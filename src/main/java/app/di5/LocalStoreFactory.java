package app.di5;

import android.content.Context;

public final class LocalStoreFactory implements zn0.d_2<app.analytics4.ConfigRepository> {
    /**
     * Static only. This class holds no module or context, so callers pass both.
     */
    public static app.analytics4.ConfigRepository provideLocalStore(CoreModule coreModule, Context context) {
        return zn0.g_2.f(coreModule.provideLocalStore(context));
    }
}
