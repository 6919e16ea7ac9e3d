/*
 * Dagger Factory that builds an AuthRepository around an AuthService. get fetches the service from
 * its provider on every call and forwards it to newInstance, which is where the constructor is
 * called.
 */
package com.teldatec.identity.data.repository.login.auth;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AuthRepository_Factory implements Factory<AuthRepository> {
    private final Provider<AuthService> apiServiceProvider;

    public AuthRepository_Factory(Provider<AuthService> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public AuthRepository get() {
        return newInstance(apiServiceProvider.get());
    }

    public static AuthRepository_Factory create(Provider<AuthService> apiServiceProvider) {
        return new AuthRepository_Factory(apiServiceProvider);
    }

    /**
     * Direct construction path that get also uses.
     */
    public static AuthRepository newInstance(AuthService authService) {
        return new AuthRepository(authService);
    }
}
