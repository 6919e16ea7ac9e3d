/*
 * Supplies a LorleTixViewModel built by LorleTixApiModule.provideRepository from an Application
 * and a LorleTixService. create() stores the module and both providers. get() resolves them and
 * calls a static method that null-checks the result.
 */
package app.lorletix.di;

import android.app.Application;

import app.lorletix.LorleTixViewModel;
import app.lorletix.repository.LorleTixService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds LorleTixViewModel through LorleTixApiModule.provideRepository;
 * LorleTixDatabaseFactory builds it through LorleTixServiceModule.
 */
public final class LorleTixStoreFactory implements Factory<LorleTixViewModel> {
  /**
   * Fixed at construction and shared by every get() call on this factory.
   */
  private final LorleTixApiModule moduleInstance;

  private final Provider<Application> applicationProvider;

  /**
   * Despite its name, it supplies a LorleTixService, which is passed as the second argument to
   * provideRepository.
   */
  private final Provider<LorleTixService> walletPreferencesProvider;

  public LorleTixStoreFactory(LorleTixApiModule moduleInstance,
      Provider<Application> applicationProvider,
      Provider<LorleTixService> walletPreferencesProvider) {
    this.moduleInstance = moduleInstance;
    this.applicationProvider = applicationProvider;
    this.walletPreferencesProvider = walletPreferencesProvider;
  }

  @Override
  public LorleTixViewModel get() {
    // Application is resolved before the LorleTixService, and both are resolved on every call.
    return provideLorleTixStore(moduleInstance, applicationProvider.get(), walletPreferencesProvider.get());
  }

  public static LorleTixStoreFactory create(LorleTixApiModule moduleInstance,
      Provider<Application> applicationProvider,
      Provider<LorleTixService> walletPreferencesProvider) {
    return new LorleTixStoreFactory(moduleInstance, applicationProvider, walletPreferencesProvider);
  }

  /**
   * Static form of get() that needs no factory instance. Arguments pass through in the order
   * received, and NullPointerException is thrown if provideRepository returns null.
   */
  public static LorleTixViewModel provideLorleTixStore(LorleTixApiModule moduleInstance,
      Application application, LorleTixService walletPreferences) {
    return Preconditions.checkNotNullFromProvides(moduleInstance.provideRepository(application, walletPreferences));
  }
}
