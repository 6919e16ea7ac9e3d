/*
 * Dagger Factory yielding a CustomerTokenService that LoginModule.provideLoginService builds from
 * a Retrofit taken from the injected provider. get() and the static provideCartApi share the same
 * path.
 */
package app.di.login;

import javax.inject.Provider;

import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import auth.api.CustomerTokenService;

public final class CartApiFactory implements Factory<CustomerTokenService> {
  private final LoginModule module;
  private final Provider<Retrofit> retrofitProvider;

  public CartApiFactory(LoginModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static CartApiFactory create(LoginModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CartApiFactory(module, retrofitProvider);
  }

  public static CustomerTokenService provideCartApi(LoginModule module,
      Retrofit retrofit) {
    // checkNotNull rejects a null service with a NullPointerException, so every value returned
    // from here is non-null.
    return Preconditions.checkNotNull(module.provideLoginService(retrofit));
  }

  @Override
  public CustomerTokenService get() {
    return provideCartApi(module, retrofitProvider.get());
  }
}
