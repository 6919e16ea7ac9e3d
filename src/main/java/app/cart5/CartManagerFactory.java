/*
 * Supplies app.cart.CartViewModel to Dagger. get() resolves five providers (application,
 * scheduler, shared preferences, CartRxApi and CartApi) and passes the values, with the module, to
 * the static provideCartManager. That method calls CartModule2.provideCartManager and rejects a
 * null result. Nothing is cached here, so every get() yields a new view model built from newly
 * requested dependencies.
 */
package app.cart5;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import android.app.Application;

import app.cart.CartViewModel;
import app.cart4.CartApi;
import cart.api.CartRxApi;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.SchedulerProvider;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CartManagerFactory implements Factory<CartViewModel> {
  private final CartModule2 module;

  private final Provider<Application> contextProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<BaseSharedPreferences> deviceUtilsProvider;

  private final Provider<CartRxApi> cartApiProvider;

  private final Provider<CartApi> cartApiServiceProvider;

  public CartManagerFactory(CartModule2 module, Provider<Application> contextProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<BaseSharedPreferences> deviceUtilsProvider,
      Provider<CartRxApi> cartApiProvider, Provider<CartApi> cartApiServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.schedulerProvider = schedulerProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.cartApiProvider = cartApiProvider;
    this.cartApiServiceProvider = cartApiServiceProvider;
  }

  @Override
  public CartViewModel get() {
    // Arguments must follow provideCartManager's parameter order: application, scheduler,
    // preferences, CartRxApi, then CartApi.
    return provideCartManager(module, contextProvider.get(), schedulerProvider.get(), deviceUtilsProvider.get(), cartApiProvider.get(), cartApiServiceProvider.get());
  }

  // Only stores the providers; none of them is resolved until get().
  public static CartManagerFactory create(CartModule2 module,
      Provider<Application> contextProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<BaseSharedPreferences> deviceUtilsProvider,
      Provider<CartRxApi> cartApiProvider, Provider<CartApi> cartApiServiceProvider) {
    return new CartManagerFactory(module, contextProvider, schedulerProvider, deviceUtilsProvider, cartApiProvider, cartApiServiceProvider);
  }

  public static CartViewModel provideCartManager(CartModule2 instance, Application context,
      SchedulerProvider schedulerProvider, BaseSharedPreferences deviceUtils,
      CartRxApi cartApi, CartApi cartApiService) {
    // Throws instead of returning null, so an injected CartViewModel is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideCartManager(context, schedulerProvider, deviceUtils, cartApi, cartApiService));
  }
}
