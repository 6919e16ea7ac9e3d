/*
 * Lets Dagger obtain a RmaNumberViewModel from a LocationModule. create() and the constructor
 * store the module and an Application provider. get() resolves the Application and hands both to
 * the static provide method, which calls the module.
 */
package app.di15;

import android.app.Application;

import javax.inject.Provider;

import returnorder.RmaNumberViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds RmaNumberViewModel through LocationModule.provideRmaNumberViewModel, resolving the
 * Application on every get().
 */
public final class AnalyticsFactory implements Factory<RmaNumberViewModel> {
  private final LocationModule module;

  private final Provider<Application> applicationProvider;

  public AnalyticsFactory(LocationModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RmaNumberViewModel get() {
    return provideRmaNumberViewModel(module, applicationProvider.get());
  }

  public static AnalyticsFactory create(LocationModule module,
      Provider<Application> applicationProvider) {
    return new AnalyticsFactory(module, applicationProvider);
  }

  public static RmaNumberViewModel provideRmaNumberViewModel(LocationModule instance,
      Application application) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null view model never reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideRmaNumberViewModel(application));
  }
}
