package app.di.api2;

import android.app.Application;

import app.zenrerio.ZenreRioViewModel;

import zenrerio.data.ZenreRioRepository;

import app.di.core.Factory;
import app.di.core.Preconditions2;

public final class AppServiceFactory implements Factory<ZenreRioViewModel> {

  /**
   * Builds the view model from an explicitly passed module, application and repository.
   */
  public static ZenreRioViewModel provideService(DataModule instance, Application app, ZenreRioRepository dataStore) {
    return Preconditions2.checkNotNull(instance.provideAppDataStore(app,dataStore));
  }

  @Override
  public ZenreRioViewModel get() {
    return null;
  }
}
