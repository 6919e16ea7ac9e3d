/*
 * Dagger Factory that assembles a UserProfileRepository from three profile service providers,
 * named V1, V2 and V3. The providers are kept in fields. Each get call takes one instance from
 * each provider and passes them to newInstance, which calls the constructor.
 */
package com.teldatec.identity.data.repository.profile;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UserProfileRepository_Factory implements Factory<UserProfileRepository> {
    /**
     * Arguments in get and newInstance follow the order V1, V2, V3, matching the repository
     * constructor.
     */
    private final Provider<UserProfileService> apiServiceV1Provider;
    private final Provider<UserProfileServiceV2> serviceV2Provider;
    private final Provider<UserProfileServiceV3> serviceV3Provider;

    public UserProfileRepository_Factory(Provider<UserProfileService> apiServiceV1Provider, Provider<UserProfileServiceV2> serviceV2Provider, Provider<UserProfileServiceV3> serviceV3Provider) {
        this.apiServiceV1Provider = apiServiceV1Provider;
        this.serviceV2Provider = serviceV2Provider;
        this.serviceV3Provider = serviceV3Provider;
    }

    @Override
    public UserProfileRepository get() {
        // No instance is cached, so each call builds a new repository.
        return newInstance(apiServiceV1Provider.get(), serviceV2Provider.get(), serviceV3Provider.get());
    }

    public static UserProfileRepository_Factory create(Provider<UserProfileService> apiServiceV1Provider, Provider<UserProfileServiceV2> serviceV2Provider, Provider<UserProfileServiceV3> serviceV3Provider) {
        return new UserProfileRepository_Factory(apiServiceV1Provider, serviceV2Provider, serviceV3Provider);
    }

    public static UserProfileRepository newInstance(UserProfileService userProfileService, UserProfileServiceV2 userProfileServiceV2, UserProfileServiceV3 userProfileServiceV3) {
        return new UserProfileRepository(userProfileService, userProfileServiceV2, userProfileServiceV3);
    }
}
