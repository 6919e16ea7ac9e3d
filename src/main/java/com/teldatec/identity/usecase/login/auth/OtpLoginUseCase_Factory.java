/*
 * Supplies OtpLoginUseCase objects to Dagger through its Factory interface. Three providers, for
 * the auth repository, the shared preferences and the login model adapter, are captured once and
 * held in final fields. Each get() fetches one value from each provider and passes them to
 * newInstance, which calls the constructor with them in the same order.
 */
package com.teldatec.identity.usecase.login.auth;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.teldatec.identity.data.repository.login.auth.IAuthRepository;
import com.teldatec.identity.domain.login.models.login.LoginModelsAdapter;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class OtpLoginUseCase_Factory implements Factory<OtpLoginUseCase> {
  private final Provider<IAuthRepository> repositoryProvider;

  private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

  private final Provider<LoginModelsAdapter> loginModelsAdapterProvider;

  public OtpLoginUseCase_Factory(Provider<IAuthRepository> repositoryProvider,
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<LoginModelsAdapter> loginModelsAdapterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
    this.loginModelsAdapterProvider = loginModelsAdapterProvider;
  }

  @Override
  public OtpLoginUseCase get() {
    // The three providers are asked left to right, repository first; if one throws, the later ones
    // are not asked and no use case is built.
    return newInstance(repositoryProvider.get(), baseSharedPreferencesProvider.get(), loginModelsAdapterProvider.get());
  }

  public static OtpLoginUseCase_Factory create(Provider<IAuthRepository> repositoryProvider,
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider,
      Provider<LoginModelsAdapter> loginModelsAdapterProvider) {
    return new OtpLoginUseCase_Factory(repositoryProvider, baseSharedPreferencesProvider, loginModelsAdapterProvider);
  }

  /**
   * The argument order here matches the constructor call below; newInstance adds no checks and
   * returns a new object each time.
   */
  public static OtpLoginUseCase newInstance(IAuthRepository repository,
      BaseSharedPreferences baseSharedPreferences, LoginModelsAdapter loginModelsAdapter) {
    return new OtpLoginUseCase(repository, baseSharedPreferences, loginModelsAdapter);
  }
}
