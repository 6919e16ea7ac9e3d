/*
 * Supplies LoyaltyPointsViewModel to Dagger: get() resolves the application, scheduler,
 * LoyaltyPointApi and shared preferences providers and passes them to provideCheckoutProcessor.
 * That method delegates to CartModule2 and rejects a null result. No value is cached, so each
 * get() constructs a new view model.
 */
package app.cart5;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import android.app.Application;

import app.cart.LoyaltyPointsViewModel;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.SchedulerProvider;
import loyalty.api.LoyaltyPointApi;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CartProcessorFactory implements Factory<LoyaltyPointsViewModel> {
  private final CartModule2 module;

  private final Provider<Application> contextProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  // Resolved on every get(); its value becomes the view model's loyalty API argument.
  private final Provider<LoyaltyPointApi> checkoutApiProvider;

  private final Provider<BaseSharedPreferences> deviceUtilsProvider;

  public CartProcessorFactory(CartModule2 module, Provider<Application> contextProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<LoyaltyPointApi> checkoutApiProvider,
      Provider<BaseSharedPreferences> deviceUtilsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.schedulerProvider = schedulerProvider;
    this.checkoutApiProvider = checkoutApiProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
  }

  @Override
  public LoyaltyPointsViewModel get() {
    // Order must match provideCheckoutProcessor: application, scheduler, loyalty API, then
    // preferences.
    return provideCheckoutProcessor(module, contextProvider.get(), schedulerProvider.get(), checkoutApiProvider.get(), deviceUtilsProvider.get());
  }

  public static CartProcessorFactory create(CartModule2 module,
      Provider<Application> contextProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<LoyaltyPointApi> checkoutApiProvider,
      Provider<BaseSharedPreferences> deviceUtilsProvider) {
    // Only stores the providers; nothing is requested until get().
    return new CartProcessorFactory(module, contextProvider, schedulerProvider, checkoutApiProvider, deviceUtilsProvider);
  }

  public static LoyaltyPointsViewModel provideCheckoutProcessor(CartModule2 instance,
      Application application, SchedulerProvider schedulerProvider, LoyaltyPointApi checkoutApi,
      BaseSharedPreferences deviceUtils) {
    return Preconditions.checkNotNullFromProvides(instance.provideCheckoutProcessor(application, schedulerProvider, checkoutApi, deviceUtils));
  }
}
