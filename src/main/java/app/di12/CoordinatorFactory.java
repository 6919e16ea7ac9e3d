/*
 * Builds the CoordinatorImpl from three request objects and the shared preferences. get() resolves
 * the SetCountryRequest, CountrySpecificCardRequest, FeaturesConfigRequest and
 * BaseSharedPreferences providers in that order. It hands them to
 * AppProvidersModule.provideCoordinator, which constructs a new CoordinatorImpl each time. The
 * three request types are the ones SetCountryFactory, CountrySpecificCardFactory and
 * CoreServiceFactory in this package produce through CoreModule.
 */
package app.di12;

import app.feature.config.CountrySpecificCardRequest;
import app.feature.config.FeaturesConfigRequest;
import app.feature.config.SetCountryRequest;
import com.cysanex.base.utils.BaseSharedPreferences;
import javax.inject.Provider;
import app.core.CoordinatorImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoordinatorFactory implements Factory<CoordinatorImpl> {
  private final AppProvidersModule module;

  private final Provider<SetCountryRequest> setCountryRequestProvider;

  private final Provider<CountrySpecificCardRequest> countrySpecificCardRequestProvider;

  private final Provider<FeaturesConfigRequest> featuresConfigRequestProvider;

  private final Provider<BaseSharedPreferences> sharedPreferencesProvider;

  public CoordinatorFactory(AppProvidersModule module, Provider<SetCountryRequest> setCountryRequestProvider,
      Provider<CountrySpecificCardRequest> countrySpecificCardRequestProvider,
      Provider<FeaturesConfigRequest> featuresConfigRequestProvider, Provider<BaseSharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.setCountryRequestProvider = setCountryRequestProvider;
    this.countrySpecificCardRequestProvider = countrySpecificCardRequestProvider;
    this.featuresConfigRequestProvider = featuresConfigRequestProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public CoordinatorImpl get() {
    // Arguments are evaluated left to right, so if a request provider throws, the later providers
    // are not asked and no coordinator is built.
    return provideInstance(module, setCountryRequestProvider.get(), countrySpecificCardRequestProvider.get(), featuresConfigRequestProvider.get(), sharedPreferencesProvider.get());
  }

  public static CoordinatorFactory create(AppProvidersModule module,
      Provider<SetCountryRequest> setCountryRequestProvider, Provider<CountrySpecificCardRequest> countrySpecificCardRequestProvider,
      Provider<FeaturesConfigRequest> featuresConfigRequestProvider, Provider<BaseSharedPreferences> sharedPreferencesProvider) {
    return new CoordinatorFactory(module, setCountryRequestProvider, countrySpecificCardRequestProvider, featuresConfigRequestProvider, sharedPreferencesProvider);
  }

  public static CoordinatorImpl provideInstance(AppProvidersModule module, SetCountryRequest setCountryRequest,
      CountrySpecificCardRequest countrySpecificCardRequest, FeaturesConfigRequest featuresConfigRequest,
      BaseSharedPreferences sessionManager) {
    // sessionManager carries the BaseSharedPreferences value and goes last, matching
    // provideCoordinator's parameter order.
    return Preconditions.checkNotNullFromProvides(module.provideCoordinator(setCountryRequest, countrySpecificCardRequest, featuresConfigRequest, sessionManager));
  }
}
