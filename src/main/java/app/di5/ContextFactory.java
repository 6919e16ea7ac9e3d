package app.di5;

import android.content.Context;

/**
 * Supplies the application context held by AppContextModule. Every call returns the same object.
 */
public final class ContextFactory implements zn0.d_2<Context> {
    private final AppContextModule module;

    public static Context provideContext(AppContextModule module) {
        return zn0.g_2.f(module.provideContext());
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
