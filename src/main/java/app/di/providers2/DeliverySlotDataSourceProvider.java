/*
 * Dagger factory that builds a DeliverySlotDataSource from three providers: the delivery info API,
 * the delivery slot API and shared preferences. get resolves each provider in that order and
 * passes the values to the static provideDeliverySlotDataSource. That method asks the
 * LandingPageModule for the data source and null-checks the result.
 */
package app.di.providers2;

import app.deliveryslot.DeliverySlotApi;
import app.deliveryslot.DeliverySlotDataSource;
import app.referral.api.DeliveryInfoApi;

import com.cysanex.base.utils.BaseSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeliverySlotDataSourceProvider implements Factory<DeliverySlotDataSource> {
  private final LandingPageModule module;

  private final Provider<DeliveryInfoApi> deliveryInfoApiProvider;

  /**
   * Despite its name, this provider supplies the DeliverySlotApi, which becomes the second
   * argument of the module method.
   */
  private final Provider<DeliverySlotApi> locationApiProvider;

  private final Provider<BaseSharedPreferences> prefsProvider;

  public DeliverySlotDataSourceProvider(LandingPageModule module,
      Provider<DeliveryInfoApi> deliveryInfoApiProvider, Provider<DeliverySlotApi> locationApiProvider,
      Provider<BaseSharedPreferences> prefsProvider) {
    this.module = module;
    this.deliveryInfoApiProvider = deliveryInfoApiProvider;
    this.locationApiProvider = locationApiProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public DeliverySlotDataSource get() {
    // All three providers are resolved on every get, in argument order, before the module is
    // called, so each call builds a new data source from fresh lookups.
    return provideDeliverySlotDataSource(module, deliveryInfoApiProvider.get(), locationApiProvider.get(),
        prefsProvider.get());
  }

  public static DeliverySlotDataSourceProvider create(LandingPageModule module,
      Provider<DeliveryInfoApi> deliveryInfoApiProvider, Provider<DeliverySlotApi> locationApiProvider,
      Provider<BaseSharedPreferences> prefsProvider) {
    return new DeliverySlotDataSourceProvider(module, deliveryInfoApiProvider, locationApiProvider, prefsProvider);
  }

  /**
   * Argument order matters: the module's provideDeliverySlotDataSource takes deliveryInfoApi first, then the slot
   * API named locationApi, then prefs.
   */
  public static DeliverySlotDataSource provideDeliverySlotDataSource(LandingPageModule instance,
      DeliveryInfoApi deliveryInfoApi, DeliverySlotApi locationApi,
      BaseSharedPreferences prefs) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeliverySlotDataSource(deliveryInfoApi, locationApi, prefs));
  }
}
