/*
 * Dagger factory for StoreSelectViewModel. get() takes the application, the DataSourceProvider,
 * the StoreKeyApi and the StoreRepository from their providers at each call. It passes them to the
 * static provide method, which calls the module and null-checks its result. Nothing is cached
 * here, so whether two calls share an instance depends on the module and the providers.
 */
package substitute;

import android.app.Application;
import app.fendemex.api.StoreKeyApi;
import app.store.data.StoreRepository;
import com.cysanex.base.utils.DataSourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import store.select.StoreSelectViewModel;
import substitute.di.SubstituteModule;

/**
 * A new StoreSelectViewModel from SubstituteModule.provideStoreSelectViewModel on every get().
 */
public final class SubstituteRepositoryFactory implements Factory<StoreSelectViewModel> {
    /**
     * Module whose provideStoreSelectViewModel builds the result.
     */
    private final SubstituteModule module;

    private final Provider<Application> applicationProvider;

    /**
     * Supplies the DataSourceProvider that the module gets as its second argument.
     */
    private final Provider<DataSourceProvider> schedulerProviderProvider;

    private final Provider<StoreKeyApi> apiProvider;

    private final Provider<StoreRepository> storeRepositoryProvider;

    public SubstituteRepositoryFactory(SubstituteModule module, Provider<Application> applicationProvider, Provider<DataSourceProvider> schedulerProviderProvider, Provider<StoreKeyApi> apiProvider, Provider<StoreRepository> storeRepositoryProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.apiProvider = apiProvider;
        this.storeRepositoryProvider = storeRepositoryProvider;
    }

    /**
     * Static entry point Dagger uses to build this factory from its providers.
     */
    public static SubstituteRepositoryFactory create(SubstituteModule module, Provider<Application> applicationProvider, Provider<DataSourceProvider> schedulerProviderProvider, Provider<StoreKeyApi> apiProvider, Provider<StoreRepository> storeRepositoryProvider) {
        return new SubstituteRepositoryFactory(module, applicationProvider, schedulerProviderProvider, apiProvider, storeRepositoryProvider);
    }

    /**
     * checkNotNullFromProvides throws if the module returns null, so a null never reaches the
     * injection site.
     */
    public static StoreSelectViewModel provideSubstituteRepository(SubstituteModule module, Application application, DataSourceProvider schedulerProvider, StoreKeyApi api, StoreRepository storeRepository) {
        return Preconditions.checkNotNullFromProvides(module.provideStoreSelectViewModel(application, schedulerProvider, api, storeRepository));
    }

    @Override
    public StoreSelectViewModel get() {
        // The values are passed in the order application, DataSourceProvider, API, repository,
        // which the module method's parameters expect.
        return provideSubstituteRepository(module, applicationProvider.get(), schedulerProviderProvider.get(), apiProvider.get(), storeRepositoryProvider.get());
    }
}
