/*
 * Builds a DeliverySlotViewModel by resolving six providers on each get() and passing them, in
 * field order, to AppProvidersModule.provideRepository. That method constructs a new view model
 * every time. Two of the providers have the same DeliverySlotApi type, so which instance lands in
 * which role depends only on argument position.
 */
package app.di12;

import android.app.Application;

import app.deliveryslot2.DeliverySlotViewModel;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;
import delivery.api.DeliverySlotApi;
import config.ConfigProvider;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManagerFactory implements Factory<DeliverySlotViewModel> {
  private final AppProvidersModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<DataSourceProvider> utilsProvider;

  /**
   * Its value becomes provideRepository's deliverySlotApi. secondProvider's value becomes
   * storeSlotApi, and thirdProvider supplies the ConfigProvider.
   */
  private final Provider<DeliverySlotApi> firstProvider;

  private final Provider<DeliverySlotApi> secondProvider;

  private final Provider<ConfigProvider> thirdProvider;

  private final Provider<BaseSharedPreferences> sharedPreferencesProvider;

  public ManagerFactory(AppProvidersModule module, Provider<Application> applicationProvider,
      Provider<DataSourceProvider> utilsProvider, Provider<DeliverySlotApi> firstProvider,
      Provider<DeliverySlotApi> secondProvider, Provider<ConfigProvider> thirdProvider,
      Provider<BaseSharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.utilsProvider = utilsProvider;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public DeliverySlotViewModel get() {
    // Swapping firstProvider and secondProvider here would still compile but would exchange the
    // two slot APIs.
    return provideInstance(module, applicationProvider.get(), utilsProvider.get(), firstProvider.get(), secondProvider.get(), thirdProvider.get(), sharedPreferencesProvider.get());
  }

  public static ManagerFactory create(AppProvidersModule module,
      Provider<Application> applicationProvider, Provider<DataSourceProvider> utilsProvider,
      Provider<DeliverySlotApi> firstProvider, Provider<DeliverySlotApi> secondProvider,
      Provider<ConfigProvider> thirdProvider, Provider<BaseSharedPreferences> sharedPreferencesProvider) {
    return new ManagerFactory(module, applicationProvider, utilsProvider, firstProvider, secondProvider, thirdProvider, sharedPreferencesProvider);
  }

  public static DeliverySlotViewModel provideInstance(AppProvidersModule module,
      Application application, DataSourceProvider utils, DeliverySlotApi deliverySlotApi,
      DeliverySlotApi dataSourceApi, ConfigProvider storeSlotApi, BaseSharedPreferences baseSharedPreferences) {
    // A null module result would raise NullPointerException, but provideRepository always builds
    // its result with new.
    return Preconditions.checkNotNullFromProvides(module.provideRepository(application, utils, deliverySlotApi, dataSourceApi, storeSlotApi, baseSharedPreferences));
  }
}
