package app.di5;

import app.analytics.CustomKeyLogger;

/**
 * Despite its name, this supplies the CustomKeyLogger from ProvidersModule, which is a new
 * CrashlyticsKeyLogger on every call.
 */
public final class ExecutorFactory implements zn0.d_2<CustomKeyLogger> {

    private final ProvidersModule module;

    public ExecutorFactory(ProvidersModule module) {
        this.module = module;
    }

    public static ExecutorFactory create(ProvidersModule module) {
        return new ExecutorFactory(module);
    }

    public static CustomKeyLogger provideCustomKeyLogger(ProvidersModule module) {
        return zn0.g_2.f(module.provideCustomKeyLogger());
    }

    @Override // javax.inject.Provider
    public CustomKeyLogger get() {
        return provideCustomKeyLogger(this.module);
    }
}
