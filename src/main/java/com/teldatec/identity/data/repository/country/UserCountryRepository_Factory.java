/*
 * Dagger Factory that builds a UserCountryRepository from a provided UserCountryService. get asks
 * the stored provider for a service on each call and passes it to newInstance, which calls the
 * constructor directly.
 */
package com.teldatec.identity.data.repository.country;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UserCountryRepository_Factory implements Factory<UserCountryRepository> {
    private final Provider<UserCountryService> apiServiceProvider;

    public UserCountryRepository_Factory(Provider<UserCountryService> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public UserCountryRepository get() {
        return newInstance(apiServiceProvider.get());
    }

    public static UserCountryRepository_Factory create(Provider<UserCountryService> apiServiceProvider) {
        return new UserCountryRepository_Factory(apiServiceProvider);
    }

    /**
     * Can be used on its own when a service instance is already in hand.
     */
    public static UserCountryRepository newInstance(UserCountryService userCountryService) {
        return new UserCountryRepository(userCountryService);
    }
}
