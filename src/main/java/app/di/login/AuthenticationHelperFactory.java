/*
 * Dagger Factory for AuthenticationHelper. get() draws an AuthTokenStore, a Context and
 * BaseSharedPreferences from the three stored providers and passes them, in that order, to
 * LoginModule.provideAuthenticationHelper. The static provideAuthenticationHelper holds the actual
 * module call, so code that already has the three objects can skip the providers. No instance is
 * kept between calls.
 */
package app.di.login;

import android.content.Context;

import com.cysanex.base.utils.BaseSharedPreferences;
import com.teldatec.identity.data.login.AuthenticationHelper;

import app.config.AuthTokenStore;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthenticationHelperFactory implements Factory<AuthenticationHelper> {
  private final LoginModule module;
  private final Provider<AuthTokenStore> authTokenStoreProvider;
  private final Provider<Context> contextProvider;
  private final Provider<BaseSharedPreferences> sharedPreferencesProvider;

  public AuthenticationHelperFactory(LoginModule module,
      Provider<AuthTokenStore> authTokenStoreProvider, Provider<Context> contextProvider,
      Provider<BaseSharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.authTokenStoreProvider = authTokenStoreProvider;
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static AuthenticationHelperFactory create(LoginModule module,
      Provider<AuthTokenStore> authTokenStoreProvider, Provider<Context> contextProvider,
      Provider<BaseSharedPreferences> sharedPreferencesProvider) {
    return new AuthenticationHelperFactory(module, authTokenStoreProvider, contextProvider, sharedPreferencesProvider);
  }

  public static AuthenticationHelper provideAuthenticationHelper(LoginModule module,
      AuthTokenStore authTokenStore, Context context, BaseSharedPreferences baseSharedPreferences) {
    // Preconditions.checkNotNull turns a null from the module into a NullPointerException at this
    // point, so consumers never receive a null helper.
    return Preconditions.checkNotNull(module.provideAuthenticationHelper(authTokenStore, context, baseSharedPreferences));
  }

  @Override
  public AuthenticationHelper get() {
    // Java evaluates arguments left to right, so the token store provider is queried before the
    // context and preferences providers.
    return provideAuthenticationHelper(module, authTokenStoreProvider.get(), contextProvider.get(),
            sharedPreferencesProvider.get());
  }
}
