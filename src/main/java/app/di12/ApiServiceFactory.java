/*
 * Turns the Retrofit binding into a CountryApi by passing it to CoreModule.provideConfigApi on
 * every get().
 */
package app.di12;

import identity.profile.di.CountryApi;
import javax.inject.Provider;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a CountryApi that CoreModule builds from the Retrofit instance.
 */
public final class ApiServiceFactory implements Factory<CountryApi> {
  private final CoreModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceFactory(CoreModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CountryApi get() {
    // No result is cached here, so each call reaches provideConfigApi again.
    return provideInstance(module, retrofitProvider.get());
  }

  public static ApiServiceFactory create(CoreModule module,
      Provider<Retrofit> retrofitProvider) {
    // create only wraps the constructor; both arguments are stored as given, without a null check.
    return new ApiServiceFactory(module, retrofitProvider);
  }

  /**
   * A null CountryApi from the module fails with NullPointerException.
   */
  public static CountryApi provideInstance(CoreModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideConfigApi(retrofit));
  }
}
