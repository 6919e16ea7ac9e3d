/*
 * Supplies a ScngDashboardViewModel to the dependency graph. get() reads an Application from the
 * injected provider at call time. It hands that Application, with the stored CacheModule, to the
 * static provideFendeMexStore, which asks the module to build the view model.
 */
package di.cache;

import android.app.Application;

import javax.inject.Provider;

import scng.dashboard.viewmodel.ScngDashboardViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provider with no caching of its own: each get() calls the module again through
 * provideFendeMexStore.
 */
public final class FendeMexStoreFactory implements Factory<ScngDashboardViewModel> {
    private final CacheModule module;

    private final Provider<Application> applicationProvider;

    public FendeMexStoreFactory(CacheModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static FendeMexStoreFactory create(CacheModule module, Provider<Application> applicationProvider) {
        return new FendeMexStoreFactory(module, applicationProvider);
    }

    public static ScngDashboardViewModel provideFendeMexStore(CacheModule instance, Application application) {
        // checkNotNullFromProvides throws if the module method returns null, so a null result
        // fails here rather than reaching the caller of get().
        return Preconditions.checkNotNullFromProvides(instance.provideScngDashboardViewModel(application));
    }

    @Override
    public ScngDashboardViewModel get() {
        return provideFendeMexStore(module, applicationProvider.get());
    }
}
