/*
 * Supplies CartShipmentViewModel to Dagger: get() resolves the application, scheduler,
 * CartExpressApi and shared preferences providers and passes them to provideOrderPresenter. That
 * method calls CartModule2.provideOrderPresenter and throws on null. Only providers are stored, so
 * each get() builds a new view model.
 */
package app.cart5;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import android.app.Application;

import app.cart3.CartShipmentViewModel;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.SchedulerProvider;
import cart.api.CartExpressApi;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderPresenterFactory implements Factory<CartShipmentViewModel> {
  private final CartModule2 module;

  private final Provider<Application> contextProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  // Yields the CartExpressApi that becomes the view model's remote API.
  private final Provider<CartExpressApi> orderServiceProvider;

  private final Provider<BaseSharedPreferences> deviceUtilsProvider;

  public OrderPresenterFactory(CartModule2 module, Provider<Application> contextProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CartExpressApi> orderServiceProvider,
      Provider<BaseSharedPreferences> deviceUtilsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.schedulerProvider = schedulerProvider;
    this.orderServiceProvider = orderServiceProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
  }

  @Override
  public CartShipmentViewModel get() {
    // Order matches provideOrderPresenter: application, scheduler, API, then preferences.
    return provideOrderPresenter(module, contextProvider.get(), schedulerProvider.get(), orderServiceProvider.get(), deviceUtilsProvider.get());
  }

  public static OrderPresenterFactory create(CartModule2 module,
      Provider<Application> contextProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CartExpressApi> orderServiceProvider,
      Provider<BaseSharedPreferences> deviceUtilsProvider) {
    // Stores the providers only; nothing is resolved here.
    return new OrderPresenterFactory(module, contextProvider, schedulerProvider, orderServiceProvider, deviceUtilsProvider);
  }

  public static CartShipmentViewModel provideOrderPresenter(CartModule2 instance,
      Application application, SchedulerProvider schedulerProvider, CartExpressApi remoteApi,
      BaseSharedPreferences preferenceUtils) {
    return Preconditions.checkNotNullFromProvides(instance.provideOrderPresenter(application, schedulerProvider, remoteApi, preferenceUtils));
  }
}
