/*
 * Produces a BasketItemsViewModel for injection by taking the Application from its provider and
 * calling BasketModule.provideBasketStorage with it. Each get call asks the provider again and
 * calls the module again. A null result from the module makes checkNotNullFromProvides throw
 * instead of handing null on.
 */
package app.di.basket;

import android.app.Application;

import javax.inject.Provider;

import basket.items.BasketItemsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppDataStoreProvider_Factory implements Factory<BasketItemsViewModel> {
  private final BasketModule module;

  private final Provider<Application> applicationProvider;

  public AppDataStoreProvider_Factory(BasketModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BasketItemsViewModel get() {
    return provideAppDataStore(module, applicationProvider.get());
  }

  public static AppDataStoreProvider_Factory create(BasketModule module,
      Provider<Application> applicationProvider) {
    return new AppDataStoreProvider_Factory(module, applicationProvider);
  }

  public static BasketItemsViewModel provideAppDataStore(BasketModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideBasketStorage(application));
  }
}
