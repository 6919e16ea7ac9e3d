/*
 * Dagger Factory that produces a RefreshTokenService. get() takes a Retrofit from its provider and
 * passes it to LoginModule.provideAuth0RefreshService through the static provideBrandApi.
 */
package app.di.login;

import javax.inject.Provider;

import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import auth.api.RefreshTokenService;

public final class BrandApiFactory implements Factory<RefreshTokenService> {
  private final LoginModule module;
  private final Provider<Retrofit> retrofitProvider;

  public BrandApiFactory(LoginModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static BrandApiFactory create(LoginModule module,
      Provider<Retrofit> retrofitProvider) {
    return new BrandApiFactory(module, retrofitProvider);
  }

  public static RefreshTokenService provideBrandApi(LoginModule module, Retrofit retrofit) {
    // A null result from the module raises NullPointerException here instead of reaching the code
    // that receives the service.
    return Preconditions.checkNotNull(module.provideAuth0RefreshService(retrofit));
  }

  @Override
  public RefreshTokenService get() {
    return provideBrandApi(module, retrofitProvider.get());
  }
}
