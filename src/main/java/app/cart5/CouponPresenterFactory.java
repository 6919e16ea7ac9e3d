/*
 * Supplies SubstitutionViewModel to Dagger: get() resolves the application, scheduler, shared
 * preferences and CartRxApi providers and passes them to provideCouponPresenter. That method calls
 * CartModule2.provideCouponPresenter and throws if the result is null. The factory caches nothing,
 * so each get() builds a new view model.
 */
package app.cart5;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import android.app.Application;

import app.cart.SubstitutionViewModel;
import cart.api.CartRxApi;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.SchedulerProvider;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CouponPresenterFactory implements Factory<SubstitutionViewModel> {
  private final CartModule2 module;

  private final Provider<Application> contextProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<BaseSharedPreferences> deviceUtilsProvider;

  private final Provider<CartRxApi> cartApiProvider;

  public CouponPresenterFactory(CartModule2 module, Provider<Application> contextProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<BaseSharedPreferences> deviceUtilsProvider,
      Provider<CartRxApi> cartApiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.schedulerProvider = schedulerProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.cartApiProvider = cartApiProvider;
  }

  @Override
  public SubstitutionViewModel get() {
    // Preferences come before the CartRxApi here, matching both the static method and the view
    // model constructor.
    return provideCouponPresenter(module, contextProvider.get(), schedulerProvider.get(), deviceUtilsProvider.get(), cartApiProvider.get());
  }

  public static CouponPresenterFactory create(CartModule2 module,
      Provider<Application> contextProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<BaseSharedPreferences> deviceUtilsProvider,
      Provider<CartRxApi> cartApiProvider) {
    // Stores the providers; none is resolved until get().
    return new CouponPresenterFactory(module, contextProvider, schedulerProvider, deviceUtilsProvider, cartApiProvider);
  }

  public static SubstitutionViewModel provideCouponPresenter(CartModule2 instance,
      Application application, SchedulerProvider schedulerProvider,
      BaseSharedPreferences preferenceUtils, CartRxApi remoteApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideCouponPresenter(application, schedulerProvider, preferenceUtils, remoteApi));
  }
}
