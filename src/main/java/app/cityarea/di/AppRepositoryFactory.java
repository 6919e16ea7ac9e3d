/*
 * Dagger factory that yields a new AddressFormViewModel on each get, built by
 * RepositoryModule.createRepository from the application, a SchedulerProvider and a Labeled
 * instance. The three providers are stored at construction and only queried when get runs, so the
 * dependencies are not resolved until a view model is requested.
 */
package app.cityarea.di;

import android.app.Application;

import app.address2.AddressFormViewModel;
import com.cysanex.base.utils.Labeled;
import com.cysanex.base.utils.SchedulerProvider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppRepositoryFactory implements Factory<AddressFormViewModel> {
    private final RepositoryModule repositoryModule;

    private final Provider<Application> applicationProvider;

    private final Provider<SchedulerProvider> configProvider;

    private final Provider<Labeled> utilsProvider;

    public AppRepositoryFactory(RepositoryModule repositoryModule,
                                Provider<Application> applicationProvider,
                                Provider<SchedulerProvider> configProvider,
                                Provider<Labeled> utilsProvider) {
        this.repositoryModule = repositoryModule;
        this.applicationProvider = applicationProvider;
        this.configProvider = configProvider;
        this.utilsProvider = utilsProvider;
    }

    /**
     * Static path for callers that already have the arguments, so no factory instance is needed;
     * the module result goes through Preconditions.checkNotNullFromProvides.
     */
    public static AddressFormViewModel provideRepository(RepositoryModule repositoryModule, Application context, SchedulerProvider schedulerProvider,Labeled repository) {
        // If createRepository returns null, checkNotNullFromProvides throws instead of handing
        // null to the caller.
        return Preconditions.checkNotNullFromProvides(repositoryModule.createRepository(context,schedulerProvider,repository));
    }

    public static AppRepositoryFactory create(RepositoryModule repositoryModule,
                                              Provider<Application> applicationProvider,
                                              Provider<SchedulerProvider> configProvider,
                                              Provider<Labeled> utilsProvider) {
        return new AppRepositoryFactory(repositoryModule, applicationProvider, configProvider, utilsProvider);
    }

    @Override
    public AddressFormViewModel get() {
        // Each call pulls fresh values from all three providers and makes a new view model;
        // nothing is cached here, so any sharing has to come from wrapping this factory.
        return provideRepository(
                repositoryModule, applicationProvider.get(), configProvider.get(), utilsProvider.get());
    }
}
