/*
 * Supplies a FeaturesConfigRequest by resolving a Context, a DataSourceProvider and an
 * ApiInterface on each get(). It passes them to CoreModule.createFeaturesConfigRequest and caches
 * nothing between calls.
 */
package app.di12;

import android.content.Context;

import app.feature.config.FeaturesConfigRequest;
import app.remote.api.ApiInterface;
import com.cysanex.base.utils.DataSourceProvider;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreServiceFactory implements Factory<FeaturesConfigRequest> {
  private final CoreModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DataSourceProvider> utilsProvider;

  /**
   * Supplies the ApiInterface directly, as its own binding, rather than building it from a
   * Retrofit instance as ApiClientFactory's path does.
   */
  private final Provider<ApiInterface> dependencyProvider;

  public CoreServiceFactory(CoreModule module, Provider<Context> contextProvider,
      Provider<DataSourceProvider> utilsProvider, Provider<ApiInterface> dependencyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.utilsProvider = utilsProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public FeaturesConfigRequest get() {
    return provideInstance(module, contextProvider.get(), utilsProvider.get(), dependencyProvider.get());
  }

  public static CoreServiceFactory create(CoreModule module,
      Provider<Context> contextProvider, Provider<DataSourceProvider> utilsProvider,
      Provider<ApiInterface> dependencyProvider) {
    return new CoreServiceFactory(module, contextProvider, utilsProvider, dependencyProvider);
  }

  public static FeaturesConfigRequest provideInstance(CoreModule module, Context context,
      DataSourceProvider utils, ApiInterface dependency) {
    // A null result from createFeaturesConfigRequest raises NullPointerException here rather than
    // reaching the caller, and the arguments follow that method's Context, DataSourceProvider,
    // ApiInterface order.
    return Preconditions.checkNotNullFromProvides(module.createFeaturesConfigRequest(context, utils, dependency));
  }
}
