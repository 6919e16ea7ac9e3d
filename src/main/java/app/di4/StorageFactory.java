/*
 * Dagger factory for DeliveryViewModel, which CoreServicesModule.provideDeliveryViewModel builds
 * from the Application alone; no API or DataSourceProvider is involved.
 */
package app.di4;

import android.app.Application;

import app.loyalty.burn.DeliveryViewModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorageFactory implements Factory<DeliveryViewModel> {
  private final CoreServicesModule module;

  private final Provider<Application> applicationProvider;

  public StorageFactory(CoreServicesModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DeliveryViewModel get() {
    // The Application is looked up on each call and the module is called again each time.
    return provideDeliveryViewModel(module, applicationProvider.get());
  }

  public static StorageFactory create(CoreServicesModule module,
      Provider<Application> applicationProvider) {
    return new StorageFactory(module, applicationProvider);
  }

  public static DeliveryViewModel provideDeliveryViewModel(CoreServicesModule module,
      Application application) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideDeliveryViewModel(application));
  }
}
