/*
 * Supplies an AddressResolver to the injector through the module's provideLatLngFetcher. create()
 * and the constructor only store the module and the Application provider, so nothing is built
 * until get().
 */
package location;

import android.app.Application;

import app.location.address.AddressResolver;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Builds the address resolver (coordinates to address) through LocationModule. */
public final class AddressRepositoryFactory implements Factory<AddressResolver> {
  private final LocationModule module;

  private final Provider<Application> applicationProvider;

  public AddressRepositoryFactory(LocationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AddressResolver get() {
    // The Application is fetched anew on every call. A null result from the module throws a
    // NullPointerException instead of reaching the injection site.
    return Preconditions.checkNotNullFromProvides(module.provideLatLngFetcher(applicationProvider.get()));
  }

  public static AddressRepositoryFactory create(LocationModule module, Provider<Application> applicationProvider) {
    return new AddressRepositoryFactory(module, applicationProvider);
  }
}
