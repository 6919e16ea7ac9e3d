/*
 * Wraps ServiceModule.provideLocalCache as a Factory of AppNavigationStateViewModel that needs no
 * other dependencies. Each get() goes through the static proxy, which applies
 * checkNotNullFromProvides to the module's result.
 */
package app.components.modules;

import navigation.AppNavigationStateViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideComponentsSourceFactory implements Factory<AppNavigationStateViewModel> {
    private final ServiceModule module;

    public ProvideComponentsSourceFactory(ServiceModule module) {
        this.module = module;
    }

    @Override
    public AppNavigationStateViewModel get() {
        // Repeated get() calls reach the module each time; this factory keeps nothing.
        return proxyProvideSource(module);
    }

    public static ProvideComponentsSourceFactory create(ServiceModule module) {
        return new ProvideComponentsSourceFactory(module);
    }

    public static AppNavigationStateViewModel proxyProvideSource(ServiceModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideLocalCache());
    }
}
