/*
 * Supplies FacebookLoginUseCase to Dagger from a LocalDataManager, which the local-data-manager
 * factory builds. Each get() resolves that dependency and calls the module's getFaceLoginUseCase,
 * keeping nothing between calls.
 */
package com.teldatec.identity.di;

import com.teldatec.identity.usecase.login.LocalDataManager;
import com.teldatec.identity.usecase.login.social_login.FacebookLoginUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModuleV2_GetFaceLoginUseCaseFactory implements Factory<FacebookLoginUseCase> {
  private final LoginModuleV2 module;

  /**
   * Asked for its value at each get(), not when the factory is constructed.
   */
  private final Provider<LocalDataManager> localDataManagerProvider;

  public LoginModuleV2_GetFaceLoginUseCaseFactory(LoginModuleV2 module,
      Provider<LocalDataManager> localDataManagerProvider) {
    this.module = module;
    this.localDataManagerProvider = localDataManagerProvider;
  }

  @Override
  public FacebookLoginUseCase get() {
    return getFaceLoginUseCase(module, localDataManagerProvider.get());
  }

  public static LoginModuleV2_GetFaceLoginUseCaseFactory create(LoginModuleV2 module,
      Provider<LocalDataManager> localDataManagerProvider) {
    return new LoginModuleV2_GetFaceLoginUseCaseFactory(module, localDataManagerProvider);
  }

  /**
   * Dagger's Preconditions turns a null from the module into a NullPointerException instead of
   * returning it.
   */
  public static FacebookLoginUseCase getFaceLoginUseCase(LoginModuleV2 instance,
      LocalDataManager localDataManager) {
    return Preconditions.checkNotNullFromProvides(instance.getFaceLoginUseCase(localDataManager));
  }
}
