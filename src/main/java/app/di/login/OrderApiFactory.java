/*
 * Dagger Factory that makes an OtpService2 by passing a Retrofit from its provider to
 * LoginModule.provideResetPasswordServicesV3, through the static provideOrderApi that get() uses.
 */
package app.di.login;

import javax.inject.Provider;

import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import auth.api.OtpService2;

public final class OrderApiFactory implements Factory<OtpService2> {
  private final LoginModule module;
  private final Provider<Retrofit> retrofitProvider;

  public OrderApiFactory(LoginModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static OrderApiFactory create(LoginModule module,
      Provider<Retrofit> retrofitProvider) {
    return new OrderApiFactory(module, retrofitProvider);
  }

  public static OtpService2 provideOrderApi(LoginModule module, Retrofit retrofit) {
    // A null service is rejected with NullPointerException, and the Retrofit is fetched again on
    // each get().
    return Preconditions.checkNotNull(module.provideResetPasswordServicesV3(retrofit));
  }

  @Override
  public OtpService2 get() {
    return provideOrderApi(module, retrofitProvider.get());
  }
}
