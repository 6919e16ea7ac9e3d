/*
 * Dagger Factory for OtpRepository. The OtpService provider stored by create or by the constructor
 * is queried on each get call, and the service is passed to newInstance to build the repository.
 */
package com.teldatec.identity.data.repository.login.otp;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class OtpRepository_Factory implements Factory<OtpRepository> {
    private final Provider<OtpService> apiServiceProvider;

    public OtpRepository_Factory(Provider<OtpService> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public OtpRepository get() {
        // Every call returns a new repository object; nothing is cached here.
        return newInstance(apiServiceProvider.get());
    }

    public static OtpRepository_Factory create(Provider<OtpService> apiServiceProvider) {
        return new OtpRepository_Factory(apiServiceProvider);
    }

    public static OtpRepository newInstance(OtpService otpService) {
        return new OtpRepository(otpService);
    }
}
