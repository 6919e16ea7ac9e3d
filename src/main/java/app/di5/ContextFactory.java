/*
 * Dagger factory that hands out the application Context which AppContextModule captured in its
 * constructor. Every get() returns that same stored object, and a null is rejected by
 * checkNotNullFromProvides.
 */
package app.di5;

import android.content.Context;

public final class ContextFactory implements dagger.internal.Factory<Context> {
    private final AppContextModule module;

    public static Context provideContext(AppContextModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideContext());
    }

    public ContextFactory(AppContextModule module) {
        this.module = module;
    }

    public static ContextFactory create(AppContextModule module) {
        return new ContextFactory(module);
    }

    @Override
    public Context get() {
        return provideContext(this.module);
    }
}
