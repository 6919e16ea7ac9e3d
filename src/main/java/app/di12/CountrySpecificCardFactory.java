/*
 * Resolves a CountryApi and a DataSourceProvider on each get() and hands them to
 * CoreModule.createCountrySpecificCardRequest. The CountryApi is of the type ApiServiceFactory
 * builds from Retrofit.
 */
package app.di12;

import app.feature.config.CountrySpecificCardRequest;
import identity.profile.di.CountryApi;
import com.cysanex.base.utils.DataSourceProvider;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a CountrySpecificCardRequest from CoreModule, built from a CountryApi and a
 * DataSourceProvider.
 */
public final class CountrySpecificCardFactory implements Factory<CountrySpecificCardRequest> {
  private final CoreModule module;

  /**
   * Typed as CountryApi, the type ApiServiceFactory yields through CoreModule.provideConfigApi.
   */
  private final Provider<CountryApi> configApiProvider;

  private final Provider<DataSourceProvider> utilsProvider;

  public CountrySpecificCardFactory(CoreModule module, Provider<CountryApi> configApiProvider,
      Provider<DataSourceProvider> utilsProvider) {
    this.module = module;
    this.configApiProvider = configApiProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public CountrySpecificCardRequest get() {
    return provideInstance(module, configApiProvider.get(), utilsProvider.get());
  }

  public static CountrySpecificCardFactory create(CoreModule module,
      Provider<CountryApi> configApiProvider, Provider<DataSourceProvider> utilsProvider) {
    return new CountrySpecificCardFactory(module, configApiProvider, utilsProvider);
  }

  public static CountrySpecificCardRequest provideInstance(CoreModule module, CountryApi configApi,
      DataSourceProvider utils) {
    // The order is CountryApi then DataSourceProvider, and a null result fails with
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.createCountrySpecificCardRequest(configApi, utils));
  }
}
