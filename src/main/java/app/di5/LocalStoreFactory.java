/*
 * Has CoreModule build a ConfigRepository from a Context, throwing NullPointerException if the
 * module returns null.
 */
package app.di5;

import android.content.Context;

public final class LocalStoreFactory {
    public static app.analytics4.ConfigRepository provideConfigRepository(CoreModule coreModule, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(coreModule.provideConfigRepository(context));
    }
}
