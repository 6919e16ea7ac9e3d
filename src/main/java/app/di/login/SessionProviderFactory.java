/*
 * Dagger Factory for AuthTokenStore. get() takes BaseSharedPreferences from the stored provider
 * and hands it to LoginModule.provideAuth0Helper through the static provideSession.
 */
package app.di.login;

import com.cysanex.base.utils.BaseSharedPreferences;

import app.config.AuthTokenStore;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionProviderFactory implements Factory<AuthTokenStore> {
  private final LoginModule module;
  /**
   * Supplies the BaseSharedPreferences the token store is built from; it is queried on each get().
   */
  private final Provider<BaseSharedPreferences> provider;

  public SessionProviderFactory(LoginModule module,
      Provider<BaseSharedPreferences> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static SessionProviderFactory create(LoginModule module,
      Provider<BaseSharedPreferences> provider) {
    return new SessionProviderFactory(module, provider);
  }

  public static AuthTokenStore provideSession(LoginModule module,
      BaseSharedPreferences provider) {
    // A null token store from the module raises NullPointerException here rather than being
    // returned.
    return Preconditions.checkNotNull(module.provideAuth0Helper(provider));
  }

  @Override
  public AuthTokenStore get() {
    return provideSession(module, provider.get());
  }
}
