package app.lorletix.di;

import android.app.Application;

import app.lorletix.LorleTixViewModel;
import app.lorletix.repository.LorleTixService;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The type built is LorleTixViewModel, made by LorleTixServiceModule.provideRepository from
 * the Application and a LorleTixService.
 */
public final class LorleTixDatabaseFactory implements Factory<LorleTixViewModel> {
  private final LorleTixServiceModule moduleInstance;

  private final Provider<Application> applicationProvider;

  private final Provider<LorleTixService> walletPreferencesProvider;

  public LorleTixDatabaseFactory(LorleTixServiceModule moduleInstance,
      Provider<Application> applicationProvider,
      Provider<LorleTixService> walletPreferencesProvider) {
    this.moduleInstance = moduleInstance;
    this.applicationProvider = applicationProvider;
    this.walletPreferencesProvider = walletPreferencesProvider;
  }

  @Override
  public LorleTixViewModel get() {
    // Both providers are resolved again on every call, Application first, then the
    // LorleTixService.
    return provideLorleTixDatabase(moduleInstance, applicationProvider.get(), walletPreferencesProvider.get());
  }

  public static LorleTixDatabaseFactory create(LorleTixServiceModule moduleInstance,
      Provider<Application> applicationProvider,
      Provider<LorleTixService> walletPreferencesProvider) {
    return new LorleTixDatabaseFactory(moduleInstance, applicationProvider, walletPreferencesProvider);
  }

  /**
   * Static form of get(); the walletPreferences parameter is a LorleTixService passed straight
   * to provideRepository.
   */
  public static LorleTixViewModel provideLorleTixDatabase(LorleTixServiceModule moduleInstance,
      Application application, LorleTixService walletPreferences) {
    return Preconditions.checkNotNullFromProvides(moduleInstance.provideRepository(application, walletPreferences));
  }
}
