/*
 * Dagger Factory that builds a PasswordRecoveryService by taking a Retrofit from its provider and
 * handing it to LoginModule.provideResetPasswordServicesV2. The static create and
 * provideAddressApi methods let callers build either the factory or the service directly.
 */
package app.di.login;

import javax.inject.Provider;

import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import auth.api.PasswordRecoveryService;

public final class AddressApiFactory implements Factory<PasswordRecoveryService> {
  private final LoginModule module;
  private final Provider<Retrofit> retrofitProvider;

  public AddressApiFactory(LoginModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static AddressApiFactory create(LoginModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AddressApiFactory(module, retrofitProvider);
  }

  public static PasswordRecoveryService provideAddressApi(LoginModule module,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(module.provideResetPasswordServicesV2(retrofit));
  }

  @Override
  public PasswordRecoveryService get() {
    // A Retrofit is fetched from the provider on every get(), since this class caches nothing.
    return provideAddressApi(module, retrofitProvider.get());
  }
}
