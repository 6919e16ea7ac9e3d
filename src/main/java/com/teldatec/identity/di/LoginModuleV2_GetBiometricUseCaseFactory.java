/*
 * Supplies BioMetricLoginHelper to Dagger: get() fetches BaseSharedPreferences from its provider
 * and passes it to the module's getBiometricUseCase. The factory holds only the module and the
 * provider, so each get() asks the provider again and calls the module again.
 */
package com.teldatec.identity.di;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.teldatec.identity.usecase.login.BioMetricLoginHelper;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModuleV2_GetBiometricUseCaseFactory implements Factory<BioMetricLoginHelper> {
  private final LoginModuleV2 module;

  private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

  public LoginModuleV2_GetBiometricUseCaseFactory(LoginModuleV2 module,
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider) {
    this.module = module;
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
  }

  @Override
  public BioMetricLoginHelper get() {
    return getBiometricUseCase(module, baseSharedPreferencesProvider.get());
  }

  public static LoginModuleV2_GetBiometricUseCaseFactory create(LoginModuleV2 module,
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider) {
    return new LoginModuleV2_GetBiometricUseCaseFactory(module, baseSharedPreferencesProvider);
  }

  /**
   * Static so that callers already holding both arguments can skip the provider; throws
   * NullPointerException when the module returns null.
   */
  public static BioMetricLoginHelper getBiometricUseCase(LoginModuleV2 instance,
      BaseSharedPreferences baseSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.getBiometricUseCase(baseSharedPreferences));
  }
}
