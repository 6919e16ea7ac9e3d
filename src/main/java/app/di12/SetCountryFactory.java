/*
 * Resolves a CountryApi, a DataSourceProvider and the shared preferences on each get() and passes
 * them to CoreModule.createSetCountryRequest. CoordinatorFactory takes SetCountryRequest as its
 * first dependency.
 */
package app.di12;

import app.feature.config.SetCountryRequest;
import identity.profile.di.CountryApi;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.DataSourceProvider;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a SetCountryRequest from CoreModule using a CountryApi, a DataSourceProvider and shared
 * preferences.
 */
public final class SetCountryFactory implements Factory<SetCountryRequest> {
  private final CoreModule module;

  /**
   * Holds a CountryApi binding, the type ApiServiceFactory produces from Retrofit through
   * CoreModule.provideConfigApi.
   */
  private final Provider<CountryApi> configApiProvider;

  private final Provider<DataSourceProvider> utilsProvider;

  private final Provider<BaseSharedPreferences> sharedPreferencesProvider;

  public SetCountryFactory(CoreModule module, Provider<CountryApi> configApiProvider,
      Provider<DataSourceProvider> utilsProvider, Provider<BaseSharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.configApiProvider = configApiProvider;
    this.utilsProvider = utilsProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SetCountryRequest get() {
    // The three providers are asked left to right; a failure in one leaves the later ones unasked,
    // and no request is built.
    return provideInstance(module, configApiProvider.get(), utilsProvider.get(), sharedPreferencesProvider.get());
  }

  public static SetCountryFactory create(CoreModule module,
      Provider<CountryApi> configApiProvider, Provider<DataSourceProvider> utilsProvider,
      Provider<BaseSharedPreferences> sharedPreferencesProvider) {
    return new SetCountryFactory(module, configApiProvider, utilsProvider, sharedPreferencesProvider);
  }

  public static SetCountryRequest provideInstance(CoreModule module, CountryApi configApi,
      DataSourceProvider utils, BaseSharedPreferences sharedPreferences) {
    // A null from createSetCountryRequest raises NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(module.createSetCountryRequest(configApi, utils, sharedPreferences));
  }
}
