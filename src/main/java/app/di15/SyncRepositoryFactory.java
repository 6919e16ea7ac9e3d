/*
 * Gives Dagger a ReturnCreationViewModel factory. create() stores the module and two providers.
 * get() resolves the Application and the data source, then passes both to the static provide
 * method, which calls the module and null-checks the result.
 */
package app.di15;

import android.app.Application;

import app.postorder.remote.ReturnCreationDataSource;
import postorder.returns.state.ReturnCreationViewModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds ReturnCreationViewModel through AppProvidersModule.provideReturnCreationViewModel from
 * the Application and a ReturnCreationDataSource.
 */
public final class SyncRepositoryFactory implements Factory<ReturnCreationViewModel> {
  private final AppProvidersModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Named helper, but it supplies the ReturnCreationDataSource that becomes the module's second
   * argument.
   */
  private final Provider<ReturnCreationDataSource> helperProvider;

  public SyncRepositoryFactory(AppProvidersModule module, Provider<Application> applicationProvider,
      Provider<ReturnCreationDataSource> helperProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public ReturnCreationViewModel get() {
    // Arguments are evaluated left to right, so the Application is resolved before the data
    // source, and both are resolved again on each call.
    return provideReturnCreationViewModel(module, applicationProvider.get(), helperProvider.get());
  }

  public static SyncRepositoryFactory create(AppProvidersModule module,
      Provider<Application> applicationProvider, Provider<ReturnCreationDataSource> helperProvider) {
    return new SyncRepositoryFactory(module, applicationProvider, helperProvider);
  }

  public static ReturnCreationViewModel provideReturnCreationViewModel(AppProvidersModule instance,
      Application application, ReturnCreationDataSource helper) {
    // A null view model from the module throws NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideReturnCreationViewModel(application, helper));
  }
}
