/*
 * Exposes DataModule.provideZenreRioViewModel as a static call that throws if the module returns
 * null. The class holds no module or providers, and its get() returns null without calling the
 * module.
 */
package app.di.api2;

import android.app.Application;

import app.zenrerio.ZenreRioViewModel;

import zenrerio.data.ZenreRioRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppServiceFactory implements Factory<ZenreRioViewModel> {

  public static ZenreRioViewModel provideZenreRioViewModel(DataModule instance, Application app, ZenreRioRepository dataStore) {
    return Preconditions.checkNotNull(instance.provideZenreRioViewModel(app,dataStore));
  }

  @Override
  public ZenreRioViewModel get() {
    return null;
  }
}
