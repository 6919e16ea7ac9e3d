/*
 * Dagger Factory that returns a LoginService2, created by LoginModule.provideAuth0Service from a
 * Retrofit taken from the stored provider. get() delegates to the static provideProductApi.
 */
package app.di.login;

import javax.inject.Provider;

import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import auth.api.LoginService2;

public final class ProductApiFactory implements Factory<LoginService2> {
  private final LoginModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ProductApiFactory(LoginModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ProductApiFactory create(LoginModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ProductApiFactory(module, retrofitProvider);
  }

  public static LoginService2 provideProductApi(LoginModule module, Retrofit retrofit) {
    // checkNotNull throws NullPointerException for a null service, so LoginViewModelFactory2 and
    // any other consumer of this factory never receive null from it.
    return Preconditions.checkNotNull(module.provideAuth0Service(retrofit));
  }

  @Override
  public LoginService2 get() {
    return provideProductApi(module, retrofitProvider.get());
  }
}
