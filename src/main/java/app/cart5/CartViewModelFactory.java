/*
 * Supplies app.cart.viewmodel.CartViewModel to Dagger. get() resolves seven providers, including
 * both CartQueryApi and CartRxApi, and passes them with the module to the static
 * provideCartViewModel. That method calls CartModule2.provideCartViewModel and throws on a null
 * result. Only providers are stored, so every get() produces a new view model.
 */
package app.cart5;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import android.app.Application;

import app.analytics4.AreaLocationSource;
import app.cart.viewmodel.CartViewModel;
import app.cart4.CartApi;
import cart.api.CartQueryApi;
import cart.api.CartRxApi;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.SchedulerProvider;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CartViewModelFactory implements Factory<CartViewModel> {
  private final CartModule2 module;

  private final Provider<Application> contextProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CartQueryApi> cartApiProvider;

  private final Provider<CartRxApi> cartServiceProvider;

  private final Provider<BaseSharedPreferences> deviceUtilsProvider;

  // Yields the AreaLocationSource that the module receives as tokenProvider.
  private final Provider<AreaLocationSource> cartTrackerProvider;

  private final Provider<CartApi> cartApiServiceProvider;

  public CartViewModelFactory(CartModule2 module, Provider<Application> contextProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CartQueryApi> cartApiProvider,
      Provider<CartRxApi> cartServiceProvider,
      Provider<BaseSharedPreferences> deviceUtilsProvider,
      Provider<AreaLocationSource> cartTrackerProvider,
      Provider<CartApi> cartApiServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.schedulerProvider = schedulerProvider;
    this.cartApiProvider = cartApiProvider;
    this.cartServiceProvider = cartServiceProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.cartTrackerProvider = cartTrackerProvider;
    this.cartApiServiceProvider = cartApiServiceProvider;
  }

  @Override
  public CartViewModel get() {
    // Argument order follows provideCartViewModel's parameters; the preferences value travels as
    // resourceProvider.
    return provideCartViewModel(module, contextProvider.get(), schedulerProvider.get(), cartApiProvider.get(), cartServiceProvider.get(), deviceUtilsProvider.get(), cartTrackerProvider.get(), cartApiServiceProvider.get());
  }

  // Stores the providers without resolving any of them.
  public static CartViewModelFactory create(CartModule2 module,
      Provider<Application> contextProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CartQueryApi> cartApiProvider, Provider<CartRxApi> cartServiceProvider,
      Provider<BaseSharedPreferences> deviceUtilsProvider,
      Provider<AreaLocationSource> cartTrackerProvider,
      Provider<CartApi> cartApiServiceProvider) {
    return new CartViewModelFactory(module, contextProvider, schedulerProvider, cartApiProvider, cartServiceProvider, deviceUtilsProvider, cartTrackerProvider, cartApiServiceProvider);
  }

  public static CartViewModel provideCartViewModel(CartModule2 instance, Application context,
      SchedulerProvider schedulerProvider, CartQueryApi cartApi, CartRxApi cartService,
      BaseSharedPreferences resourceProvider, AreaLocationSource tokenProvider,
      CartApi cartApiService) {
    return Preconditions.checkNotNullFromProvides(instance.provideCartViewModel(context, schedulerProvider, cartApi, cartService, resourceProvider, tokenProvider, cartApiService));
  }
}
