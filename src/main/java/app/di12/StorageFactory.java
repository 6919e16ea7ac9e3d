/*
 * Supplies a DeliveryAreaViewModel by resolving the Application on each get() and passing it to
 * AppProvidersModule.provideStorage. That method constructs a new view model, so calls never share
 * an instance.
 */
package app.di12;

import android.app.Application;

import delivery.area.DeliveryAreaViewModel;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorageFactory implements Factory<DeliveryAreaViewModel> {
  private final AppProvidersModule module;

  private final Provider<Application> applicationProvider;

  public StorageFactory(AppProvidersModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DeliveryAreaViewModel get() {
    return provideInstance(module, applicationProvider.get());
  }

  public static StorageFactory create(AppProvidersModule module,
      Provider<Application> applicationProvider) {
    return new StorageFactory(module, applicationProvider);
  }

  public static DeliveryAreaViewModel provideInstance(AppProvidersModule module,
      Application application) {
    // provideStorage is package-private, so this call relies on sharing app.di12, and its use of
    // new keeps the null check from firing.
    return Preconditions.checkNotNullFromProvides(module.provideStorage(application));
  }
}
