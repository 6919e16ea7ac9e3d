/*
 * Supplies an ApiServiceImpl by resolving the application, DataSourceProvider and Retrofit
 * providers on each get(). It passes them to AppProvidersModule.provideApiService, which builds
 * the service around a Retrofit-created ApiInterface.
 */
package app.di12;

import android.app.Application;

import com.cysanex.base.utils.DataSourceProvider;
import javax.inject.Provider;
import retrofit2.Retrofit;
import app.core.ApiServiceImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiClientFactory implements Factory<ApiServiceImpl> {
  private final AppProvidersModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<DataSourceProvider> utilsProvider;

  private final Provider<Retrofit> retrofitProvider;

  public ApiClientFactory(AppProvidersModule module, Provider<Application> applicationProvider,
      Provider<DataSourceProvider> utilsProvider, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.utilsProvider = utilsProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiServiceImpl get() {
    // Each call asks all three providers again, so a new ApiServiceImpl comes back every time and
    // none is cached here.
    return provideInstance(module, applicationProvider.get(), utilsProvider.get(), retrofitProvider.get());
  }

  public static ApiServiceImpl provideInstance(AppProvidersModule module,
      Application application, DataSourceProvider utils, Retrofit retrofit) {
    // Argument order matches provideApiService; a null module result would fail here with
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideApiService(application, utils, retrofit));
  }

  public static ApiClientFactory create(AppProvidersModule module,
      Provider<Application> applicationProvider, Provider<DataSourceProvider> utilsProvider,
      Provider<Retrofit> retrofitProvider) {
    return new ApiClientFactory(module, applicationProvider, utilsProvider, retrofitProvider);
  }
}
