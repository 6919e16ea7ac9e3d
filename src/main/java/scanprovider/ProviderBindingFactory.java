/*
 * Produces an AppBootstrap for the dependency graph from ProviderFactory.create, given an
 * Application and a DataSourceProvider. create builds the factory once from the module and both
 * providers. Every get() reads both providers again and passes their values through the static
 * provideProviderBinding, so the result is whatever the module returns on that call.
 */
package scanprovider;

import android.app.Application;
import app.factory.ProviderFactory;
import app.init.AppBootstrap;
import com.cysanex.base.utils.DataSourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * A new AppBootstrap from ProviderFactory.create on every get().
 */
public final class ProviderBindingFactory implements Factory<AppBootstrap> {
    private final ProviderFactory module;

    private final Provider<Application> applicationProvider;

    private final Provider<DataSourceProvider> schedulerProviderProvider;

    public ProviderBindingFactory(ProviderFactory module, Provider<Application> applicationProvider, Provider<DataSourceProvider> schedulerProviderProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
    }

    public static ProviderBindingFactory create(ProviderFactory module, Provider<Application> applicationProvider, Provider<DataSourceProvider> schedulerProviderProvider) {
        return new ProviderBindingFactory(module, applicationProvider, schedulerProviderProvider);
    }

    /**
     * A null from module.create makes Preconditions.checkNotNullFromProvides throw a
     * NullPointerException, so a non-null AppBootstrap is the only result that comes back.
     */
    public static AppBootstrap provideProviderBinding(ProviderFactory module, Application application, DataSourceProvider schedulerProvider) {
        return Preconditions.checkNotNullFromProvides(module.create(application, schedulerProvider));
    }

    @Override
    public AppBootstrap get() {
        return provideProviderBinding(module, applicationProvider.get(), schedulerProviderProvider.get());
    }
}
