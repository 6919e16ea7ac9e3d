/*
 * Supplies CheckoutCartViewModel to Dagger. get() resolves eight providers and passes their
 * values, with the module, to the static provideCartPresenter. That method calls
 * CartModule2.provideCartPresenter and throws if the result is null. The factory stores only
 * providers, so each get() builds a new view model from newly requested dependencies.
 */
package app.cart5;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import android.app.Application;

import app.analytics4.AreaLocationSource;
import app.cart.CheckoutCartViewModel;
import app.cart.substitution.OosSubstitutionService;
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
public final class CartPresenterFactory implements Factory<CheckoutCartViewModel> {
  private final CartModule2 module;

  private final Provider<Application> contextProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CartQueryApi> cartApiProvider;

  private final Provider<CartRxApi> cartServiceProvider;

  private final Provider<BaseSharedPreferences> deviceUtilsProvider;

  // Yields the AreaLocationSource that reaches provideCartPresenter as tokenProvider.
  private final Provider<AreaLocationSource> cartTrackerProvider;

  private final Provider<CartApi> cartApiServiceProvider;

  // Yields the OosSubstitutionService that is passed last to the view model.
  private final Provider<OosSubstitutionService> cartManagerProvider;

  public CartPresenterFactory(CartModule2 module, Provider<Application> contextProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CartQueryApi> cartApiProvider,
      Provider<CartRxApi> cartServiceProvider,
      Provider<BaseSharedPreferences> deviceUtilsProvider,
      Provider<AreaLocationSource> cartTrackerProvider, Provider<CartApi> cartApiServiceProvider,
      Provider<OosSubstitutionService> cartManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.schedulerProvider = schedulerProvider;
    this.cartApiProvider = cartApiProvider;
    this.cartServiceProvider = cartServiceProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.cartTrackerProvider = cartTrackerProvider;
    this.cartApiServiceProvider = cartApiServiceProvider;
    this.cartManagerProvider = cartManagerProvider;
  }

  @Override
  public CheckoutCartViewModel get() {
    // Arguments follow provideCartPresenter's parameter order: application, scheduler,
    // CartQueryApi, CartRxApi, preferences, location source, CartApi and substitution service.
    return provideCartPresenter(module, contextProvider.get(), schedulerProvider.get(), cartApiProvider.get(), cartServiceProvider.get(), deviceUtilsProvider.get(), cartTrackerProvider.get(), cartApiServiceProvider.get(), cartManagerProvider.get());
  }

  // Stores the providers without resolving any of them.
  public static CartPresenterFactory create(CartModule2 module,
      Provider<Application> contextProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CartQueryApi> cartApiProvider, Provider<CartRxApi> cartServiceProvider,
      Provider<BaseSharedPreferences> deviceUtilsProvider,
      Provider<AreaLocationSource> cartTrackerProvider,
      Provider<CartApi> cartApiServiceProvider,
      Provider<OosSubstitutionService> cartManagerProvider) {
    return new CartPresenterFactory(module, contextProvider, schedulerProvider, cartApiProvider, cartServiceProvider, deviceUtilsProvider, cartTrackerProvider, cartApiServiceProvider, cartManagerProvider);
  }

  public static CheckoutCartViewModel provideCartPresenter(CartModule2 instance, Application application,
      SchedulerProvider schedulerProvider, CartQueryApi localApi, CartRxApi remoteApi,
      BaseSharedPreferences preferenceUtils, AreaLocationSource tokenProvider,
      CartApi cartApiService, OosSubstitutionService oosSubstitutionService) {
    // Values arrive in the module method's order; CartModule2 then swaps preferences and the
    // remote API to match the view model constructor.
    return Preconditions.checkNotNullFromProvides(instance.provideCartPresenter(application, schedulerProvider, localApi, remoteApi, preferenceUtils, tokenProvider, cartApiService, oosSubstitutionService));
  }
}
