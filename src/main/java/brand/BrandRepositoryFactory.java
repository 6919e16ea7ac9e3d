/*
 * Connects BrandModule's view-model method to four providers. The constructor and create only
 * store the module and the providers. get() fetches one value from each provider in parameter
 * order and calls the static provideBusQrStoreViewModel, which delegates to the module. Nothing is
 * cached here, so whether a call yields a fresh object is up to the module method.
 */
package brand;

import android.app.Application;
import app.fendemex.api.BusKeyApi;
import app.injection2.BrandModule;
import app.store.data.StoreRepository;
import app.store.scan.BusQrStoreViewModel;
import com.cysanex.base.utils.DataSourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * A new BusQrStoreViewModel from BrandModule.provideBusQrStoreViewModel on every get().
 */
public final class BrandRepositoryFactory implements Factory<BusQrStoreViewModel> {
    private final BrandModule module;

    private final Provider<Application> applicationProvider;

    private final Provider<DataSourceProvider> schedulerProviderProvider;

    private final Provider<BusKeyApi> apiProvider;

    private final Provider<StoreRepository> storeRepositoryProvider;

    public BrandRepositoryFactory(BrandModule module, Provider<Application> applicationProvider, Provider<DataSourceProvider> schedulerProviderProvider, Provider<BusKeyApi> apiProvider, Provider<StoreRepository> storeRepositoryProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.apiProvider = apiProvider;
        this.storeRepositoryProvider = storeRepositoryProvider;
    }

    public static BrandRepositoryFactory create(BrandModule module, Provider<Application> applicationProvider, Provider<DataSourceProvider> schedulerProviderProvider, Provider<BusKeyApi> apiProvider, Provider<StoreRepository> storeRepositoryProvider) {
        return new BrandRepositoryFactory(module, applicationProvider, schedulerProviderProvider, apiProvider, storeRepositoryProvider);
    }

    public static BusQrStoreViewModel provideBusQrStoreViewModel(BrandModule module, Application application, DataSourceProvider schedulerProvider, BusKeyApi api, StoreRepository storeRepository) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so get() hands out either a view model or that exception.
        return Preconditions.checkNotNullFromProvides(module.provideBusQrStoreViewModel(application, schedulerProvider, api, storeRepository));
    }

    @Override
    public BusQrStoreViewModel get() {
        // Provider values are fetched again on every call, in the order application,
        // DataSourceProvider, API and store repository, matching the module method's parameters.
        return provideBusQrStoreViewModel(module, applicationProvider.get(), schedulerProviderProvider.get(), apiProvider.get(), storeRepositoryProvider.get());
    }
}
