/*
 * Builds a BasketViewModel for injection from five dependencies. get pulls the Application,
 * DataSourceProvider, BasketApi, BasketRepository and StoreRepository from their providers and
 * passes them to BasketModule.provideBasketInteractor. The static create and provideRepository let
 * the same wiring be built or invoked without an instance. checkNotNullFromProvides rejects a null
 * result from the module.
 */
package app.di.basket;

import android.app.Application;

import com.cysanex.base.utils.DataSourceProvider;

import javax.inject.Provider;

import app.basket.db.BasketRepository;
import app.fendemex.api.BasketApi;
import app.store.data.StoreRepository;

import basket.items.BasketViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryProvider_Factory implements Factory<BasketViewModel> {
  private final BasketModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<DataSourceProvider> dataSourceProvider;

  private final Provider<BasketApi> basketApiProvider;

  private final Provider<BasketRepository> basketRepositoryProvider;

  private final Provider<StoreRepository> storeRepositoryProvider;

  /**
   * The module and providers are stored as given, and none is called until get runs.
   */
  public RepositoryProvider_Factory(BasketModule module,
      Provider<Application> applicationProvider,
      Provider<DataSourceProvider> dataSourceProvider, Provider<BasketApi> basketApiProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<StoreRepository> storeRepositoryProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.basketApiProvider = basketApiProvider;
    this.basketRepositoryProvider = basketRepositoryProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
  }

  @Override
  public BasketViewModel get() {
    // Providers are queried left to right in argument order on every call. Any provider that
    // builds new objects does so each time a BasketViewModel is requested.
    return provideRepository(module, applicationProvider.get(), dataSourceProvider.get(), basketApiProvider.get(), basketRepositoryProvider.get(), storeRepositoryProvider.get());
  }

  public static RepositoryProvider_Factory create(BasketModule module,
      Provider<Application> applicationProvider,
      Provider<DataSourceProvider> dataSourceProvider, Provider<BasketApi> basketApiProvider,
      Provider<BasketRepository> basketRepositoryProvider,
      Provider<StoreRepository> storeRepositoryProvider) {
    return new RepositoryProvider_Factory(module, applicationProvider, dataSourceProvider, basketApiProvider, basketRepositoryProvider, storeRepositoryProvider);
  }

  public static BasketViewModel provideRepository(BasketModule instance, Application application,
      DataSourceProvider dataSourceProvider, BasketApi basketApi,
      BasketRepository basketRepository, StoreRepository storeRepositoryImpl) {
    // The StoreRepository arrives as storeRepositoryImpl and is passed on as the fifth argument to
    // the module.
    return Preconditions.checkNotNullFromProvides(instance.provideBasketInteractor(application, dataSourceProvider, basketApi, basketRepository, storeRepositoryImpl));
  }
}
