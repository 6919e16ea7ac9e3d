/*
 * Supplies FindCustomerUseCase to Dagger from three dependencies: the auth repository, which the
 * other factories build from AuthService and Retrofit, plus BaseSharedPreferences and
 * LoginModelsAdapter. Each get() resolves all three from their providers and hands them to the
 * module's getFindCustomerUseCase, with nothing cached in between.
 */
package com.teldatec.identity.di;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.teldatec.identity.data.repository.login.auth.IAuthRepository;
import com.teldatec.identity.domain.login.models.login.LoginModelsAdapter;
import com.teldatec.identity.usecase.login.auth.FindCustomerUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModuleV2_GetFindCustomerUseCaseFactory implements Factory<FindCustomerUseCase> {
  private final LoginModuleV2 module;

  private final Provider<IAuthRepository> authRepositoryProvider;

  private final Provider<BaseSharedPreferences> sharedPreferencesProvider;

  private final Provider<LoginModelsAdapter> loginModelsAdapterProvider;

  public LoginModuleV2_GetFindCustomerUseCaseFactory(LoginModuleV2 module,
      Provider<IAuthRepository> authRepositoryProvider,
      Provider<BaseSharedPreferences> sharedPreferencesProvider,
      Provider<LoginModelsAdapter> loginModelsAdapterProvider) {
    this.module = module;
    this.authRepositoryProvider = authRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.loginModelsAdapterProvider = loginModelsAdapterProvider;
  }

  @Override
  public FindCustomerUseCase get() {
    // Java evaluates arguments left to right, so the repository is resolved before the preferences
    // and the adapter. A provider that throws keeps the later ones from being asked.
    return getFindCustomerUseCase(module, authRepositoryProvider.get(), sharedPreferencesProvider.get(), loginModelsAdapterProvider.get());
  }

  /**
   * Does the same as the constructor, offered as a static entry point.
   */
  public static LoginModuleV2_GetFindCustomerUseCaseFactory create(LoginModuleV2 module,
      Provider<IAuthRepository> authRepositoryProvider,
      Provider<BaseSharedPreferences> sharedPreferencesProvider,
      Provider<LoginModelsAdapter> loginModelsAdapterProvider) {
    return new LoginModuleV2_GetFindCustomerUseCaseFactory(module, authRepositoryProvider, sharedPreferencesProvider, loginModelsAdapterProvider);
  }

  public static FindCustomerUseCase getFindCustomerUseCase(LoginModuleV2 instance,
      IAuthRepository authRepository, BaseSharedPreferences sharedPreferences,
      LoginModelsAdapter loginModelsAdapter) {
    // A null from the module becomes a NullPointerException here rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.getFindCustomerUseCase(authRepository, sharedPreferences, loginModelsAdapter));
  }
}
