/*
 * Dagger factory for CheckoutViewModel: BasketModule.provideBasketHandler builds it from an
 * Application, a DataSourceProvider and a CheckoutApi. The CheckoutApi type is the one
 * AuthServiceFactory yields from the same BasketModule type.
 */
package app.di4;

import android.app.Application;

import app.loyalty.burn.CheckoutViewModel;

import app.network.api.CheckoutApi;

import com.cysanex.base.utils.DataSourceProvider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserRepositoryFactory implements Factory<CheckoutViewModel> {
  private final BasketModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<DataSourceProvider> utilsProvider;

  private final Provider<CheckoutApi> authServiceProvider;

  /**
   * Stores providers only, so constructing this factory neither fetches the Application nor builds
   * the CheckoutApi.
   */
  public UserRepositoryFactory(BasketModule module, Provider<Application> applicationProvider,
      Provider<DataSourceProvider> utilsProvider, Provider<CheckoutApi> authServiceProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.utilsProvider = utilsProvider;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public CheckoutViewModel get() {
    // Application, DataSourceProvider and CheckoutApi are resolved in that order on each call. The
    // CheckoutApi is therefore obtained only when this view model is requested.
    return provideUserRepository(module, applicationProvider.get(), utilsProvider.get(), authServiceProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same four arguments in the same order.
   */
  public static UserRepositoryFactory create(BasketModule module,
      Provider<Application> applicationProvider, Provider<DataSourceProvider> utilsProvider,
      Provider<CheckoutApi> authServiceProvider) {
    return new UserRepositoryFactory(module, applicationProvider, utilsProvider, authServiceProvider);
  }

  public static CheckoutViewModel provideUserRepository(BasketModule module,
      Application application, DataSourceProvider utils, CheckoutApi authService) {
    // Arguments pass through unchanged and in order; a null result from provideBasketHandler
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideBasketHandler(application, utils, authService));
  }
}
