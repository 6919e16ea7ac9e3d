/*
 * Supplies LoginLocalDataManagerImpl objects to Dagger through its Factory interface. Each get()
 * reads an AuthTokenStore and a BaseSharedPreferences from the two stored providers and passes
 * them, in that order, to newInstance, which calls the constructor.
 */
package com.teldatec.identity.usecase.login;

import com.cysanex.base.utils.BaseSharedPreferences;

import app.config.AuthTokenStore;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LoginLocalDataManagerImpl_Factory implements Factory<LoginLocalDataManagerImpl> {
  /**
   * Supplies the AuthTokenStore that becomes the first constructor argument.
   */
  private final Provider<AuthTokenStore> auth0DataHelperProvider;

  private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

  public LoginLocalDataManagerImpl_Factory(Provider<AuthTokenStore> auth0DataHelperProvider,
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider) {
    this.auth0DataHelperProvider = auth0DataHelperProvider;
    this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
  }

  @Override
  public LoginLocalDataManagerImpl get() {
    // The token store is fetched before the preferences because Java evaluates arguments left to
    // right; both are fetched anew on every call.
    return newInstance(auth0DataHelperProvider.get(), baseSharedPreferencesProvider.get());
  }

  public static LoginLocalDataManagerImpl_Factory create(
      Provider<AuthTokenStore> auth0DataHelperProvider,
      Provider<BaseSharedPreferences> baseSharedPreferencesProvider) {
    return new LoginLocalDataManagerImpl_Factory(auth0DataHelperProvider, baseSharedPreferencesProvider);
  }

  public static LoginLocalDataManagerImpl newInstance(AuthTokenStore auth0DataHelper,
      BaseSharedPreferences baseSharedPreferences) {
    return new LoginLocalDataManagerImpl(auth0DataHelper, baseSharedPreferences);
  }
}
