/*
 * Dagger factory for AddCardViewModel, built by CoreServicesModule.provideAddCardViewModel from an
 * Application, a DataSourceProvider, BaseSharedPreferences and a CardApi. get() resolves the four
 * providers, and the static provideWishlistManager makes the call and the null check;
 * OrdersServiceFactory yields the CardApi type used here.
 */
package app.di4;

import android.app.Application;

import app.instore.payment.AddCardViewModel;

import app.network.api.CardApi;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WishlistManagerFactory implements Factory<AddCardViewModel> {
  private final CoreServicesModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<DataSourceProvider> utilsProvider;

  private final Provider<BaseSharedPreferences> preferencesProvider;

  private final Provider<CardApi> ordersServiceProvider;

  /**
   * Nothing is resolved at construction; the CardApi and its Retrofit are built only when get()
   * runs.
   */
  public WishlistManagerFactory(CoreServicesModule module, Provider<Application> applicationProvider,
      Provider<DataSourceProvider> utilsProvider,
      Provider<BaseSharedPreferences> preferencesProvider,
      Provider<CardApi> ordersServiceProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.utilsProvider = utilsProvider;
    this.preferencesProvider = preferencesProvider;
    this.ordersServiceProvider = ordersServiceProvider;
  }

  @Override
  public AddCardViewModel get() {
    // Resolution runs Application, DataSourceProvider, BaseSharedPreferences, then CardApi; if one
    // throws, later ones are skipped and the module is not called.
    return provideWishlistManager(module, applicationProvider.get(), utilsProvider.get(), preferencesProvider.get(), ordersServiceProvider.get());
  }

  public static WishlistManagerFactory create(CoreServicesModule module,
      Provider<Application> applicationProvider, Provider<DataSourceProvider> utilsProvider,
      Provider<BaseSharedPreferences> preferencesProvider,
      Provider<CardApi> ordersServiceProvider) {
    return new WishlistManagerFactory(module, applicationProvider, utilsProvider, preferencesProvider, ordersServiceProvider);
  }

  public static AddCardViewModel provideWishlistManager(CoreServicesModule module,
      Application application, DataSourceProvider utils, BaseSharedPreferences appPreferences,
      CardApi ordersService) {
    // The preferences parameter is named appPreferences here but is the same BaseSharedPreferences
    // value; a null module result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideAddCardViewModel(application, utils, appPreferences, ordersService));
  }
}
