/*
 * Despite its name, supplies a CustomKeyLogger: each get() calls
 * ProvidersModule.provideCustomKeyLogger, which constructs a new CrashlyticsKeyLogger. Every call
 * therefore yields a distinct logger unless the component scopes this binding.
 */
package app.di5;

import app.analytics.CustomKeyLogger;

public final class ExecutorFactory implements dagger.internal.Factory<CustomKeyLogger> {

    private final ProvidersModule module;

    public ExecutorFactory(ProvidersModule module) {
        this.module = module;
    }

    public static ExecutorFactory create(ProvidersModule module) {
        return new ExecutorFactory(module);
    }

    public static CustomKeyLogger provideCustomKeyLogger(ProvidersModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCustomKeyLogger());
    }

    @Override // javax.inject.Provider
    public CustomKeyLogger get() {
        return provideCustomKeyLogger(this.module);
    }
}
