/*
 * Supplies a SendOtpUseCase from LoginModuleV2.getOtpUseCase, feeding it an IOtpRepository, a
 * BaseSharedPreferences and a LoginModelsAdapter taken from providers. The factory keeps the
 * module and the three providers and resolves them only inside get. It routes through the static
 * getOtpUseCase, so one null check serves both get and direct callers.
 */
package com.teldatec.identity.di;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.teldatec.identity.data.repository.login.otp.IOtpRepository;
import com.teldatec.identity.domain.login.models.login.LoginModelsAdapter;
import com.teldatec.identity.usecase.login.otp.SendOtpUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModuleV2_GetOtpUseCaseFactory implements Factory<SendOtpUseCase> {
  private final LoginModuleV2 module;

  private final Provider<IOtpRepository> otpRepositoryProvider;

  private final Provider<BaseSharedPreferences> sharedPreferencesProvider;

  private final Provider<LoginModelsAdapter> loginModelsAdapterProvider;

  public LoginModuleV2_GetOtpUseCaseFactory(LoginModuleV2 module,
      Provider<IOtpRepository> otpRepositoryProvider,
      Provider<BaseSharedPreferences> sharedPreferencesProvider,
      Provider<LoginModelsAdapter> loginModelsAdapterProvider) {
    this.module = module;
    this.otpRepositoryProvider = otpRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.loginModelsAdapterProvider = loginModelsAdapterProvider;
  }

  @Override
  public SendOtpUseCase get() {
    // Every call resolves all three providers again in argument order and builds the use case
    // through the module again.
    return getOtpUseCase(module, otpRepositoryProvider.get(), sharedPreferencesProvider.get(), loginModelsAdapterProvider.get());
  }

  public static LoginModuleV2_GetOtpUseCaseFactory create(LoginModuleV2 module,
      Provider<IOtpRepository> otpRepositoryProvider,
      Provider<BaseSharedPreferences> sharedPreferencesProvider,
      Provider<LoginModelsAdapter> loginModelsAdapterProvider) {
    return new LoginModuleV2_GetOtpUseCaseFactory(module, otpRepositoryProvider, sharedPreferencesProvider, loginModelsAdapterProvider);
  }

  public static SendOtpUseCase getOtpUseCase(LoginModuleV2 instance,
      IOtpRepository otpRepository, BaseSharedPreferences sharedPreferences,
      LoginModelsAdapter loginModelsAdapter) {
    // The result is a SendOtpUseCase even though the module method is named getOtpUseCase. A null
    // from that method becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getOtpUseCase(otpRepository, sharedPreferences, loginModelsAdapter));
  }
}
