/*
 * Supplies LocalDataManager to Dagger from an AuthTokenStore and BaseSharedPreferences, resolving
 * both on each get() and passing them to the module's getLoginLocalDataManager. The result is the
 * dependency that the Facebook login use-case factory consumes. Nothing is cached here, so each
 * get() repeats the module call.
 */
package com.teldatec.identity.di;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.teldatec.identity.usecase.login.LocalDataManager;

import app.config.AuthTokenStore;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModuleV2_GetLoginLocalDataManagerFactory implements Factory<LocalDataManager> {
  private final LoginModuleV2 module;

  /**
   * Source of the AuthTokenStore passed to the module as the first argument.
   */
  private final Provider<AuthTokenStore> auth0DataHelperProvider;

  private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

  public LoginModuleV2_GetLoginLocalDataManagerFactory(LoginModuleV2 module,
      Provider<AuthTokenStore> auth0DataHelperProvider,
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider) {
    this.module = module;
    this.auth0DataHelperProvider = auth0DataHelperProvider;
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
  }

  @Override
  public LocalDataManager get() {
    // The token store is resolved before the preferences, since Java evaluates arguments left to
    // right.
    return getLoginLocalDataManager(module, auth0DataHelperProvider.get(), baseSharedPreferencesProvider.get());
  }

  public static LoginModuleV2_GetLoginLocalDataManagerFactory create(LoginModuleV2 module,
      Provider<AuthTokenStore> auth0DataHelperProvider,
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider) {
    return new LoginModuleV2_GetLoginLocalDataManagerFactory(module, auth0DataHelperProvider, baseSharedPreferencesProvider);
  }

  public static LocalDataManager getLoginLocalDataManager(LoginModuleV2 instance,
      AuthTokenStore auth0DataHelper, BaseSharedPreferences baseSharedPreferences) {
    // A null return from the module is turned into a NullPointerException by Dagger's
    // Preconditions.
    return Preconditions.checkNotNullFromProvides(instance.getLoginLocalDataManager(auth0DataHelper, baseSharedPreferences));
  }
}
