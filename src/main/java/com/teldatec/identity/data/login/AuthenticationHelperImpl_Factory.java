/*
 * Builds AuthenticationHelperImpl instances for Dagger from three providers: a token store, an
 * Android Context and shared preferences. create wraps the providers once. Each get call pulls a
 * fresh value from every provider and passes them to newInstance, which calls the constructor in
 * the order token store, context, preferences.
 */
package com.teldatec.identity.data.login;

import android.content.Context;

import com.cysanex.base.utils.BaseSharedPreferences;

import app.config.AuthTokenStore;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AuthenticationHelperImpl_Factory implements Factory<AuthenticationHelperImpl> {
    private final Provider<AuthTokenStore> auth0DataHelperProvider;
    private final Provider<Context> contextProvider;
    private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;

    public AuthenticationHelperImpl_Factory(Provider<AuthTokenStore> authStoreProvider, Provider<Context> contextProvider, Provider<BaseSharedPreferences> baseSharedPreferencesProvider) {
        this.auth0DataHelperProvider = authStoreProvider;
        this.contextProvider = contextProvider;
        this.baseSharedPreferencesProvider = baseSharedPreferencesProvider;
    }

    @Override
    public AuthenticationHelperImpl get() {
        // Providers are read on every call rather than at construction, so whether a dependency is
        // shared or new is decided by each provider.
        return newInstance(auth0DataHelperProvider.get(), contextProvider.get(), baseSharedPreferencesProvider.get());
    }

    public static AuthenticationHelperImpl_Factory create(Provider<AuthTokenStore> authStoreProvider, Provider<Context> contextProvider, Provider<BaseSharedPreferences> baseSharedPreferencesProvider) {
        return new AuthenticationHelperImpl_Factory(authStoreProvider, contextProvider, baseSharedPreferencesProvider);
    }

    public static AuthenticationHelperImpl newInstance(AuthTokenStore authTokenStore, Context context, BaseSharedPreferences baseSharedPreferences) {
        return new AuthenticationHelperImpl(authTokenStore, context, baseSharedPreferences);
    }
}
