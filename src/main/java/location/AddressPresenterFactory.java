/*
 * Dagger factory for the place search view model. It holds the module and three providers. Each
 * get takes fresh values from the providers and calls the module's provideLocationRepository
 * again.
 */
package location;

import android.app.Application;

import app.location.address.AddressResolver;
import app.places.PlaceSearchViewModel;
import com.cysanex.base.utils.DataSourceProvider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Builds the place search view model through LocationModule. */
public final class AddressPresenterFactory implements Factory<PlaceSearchViewModel> {
  private final LocationModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<DataSourceProvider> schedulerProvider;

  private final Provider<AddressResolver> addressResolverProvider;

  public AddressPresenterFactory(LocationModule module, Provider<Application> applicationProvider,
      Provider<DataSourceProvider> schedulerProvider, Provider<AddressResolver> addressResolverProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.schedulerProvider = schedulerProvider;
    this.addressResolverProvider = addressResolverProvider;
  }

  @Override
  public PlaceSearchViewModel get() {
    // checkNotNullFromProvides throws when the module returns null, so a null view model never
    // reaches injection.
    return Preconditions.checkNotNullFromProvides(module.provideLocationRepository(
        applicationProvider.get(), schedulerProvider.get(), addressResolverProvider.get()));
  }

  /**
   * Does the same as the constructor: it only stores the module and providers and calls none of
   * them.
   */
  public static AddressPresenterFactory create(LocationModule module, Provider<Application> applicationProvider,
      Provider<DataSourceProvider> schedulerProvider, Provider<AddressResolver> addressResolverProvider) {
    return new AddressPresenterFactory(module, applicationProvider, schedulerProvider, addressResolverProvider);
  }
}
