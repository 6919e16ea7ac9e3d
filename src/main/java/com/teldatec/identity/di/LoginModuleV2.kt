/*
 * Builds the login feature's objects by hand, in a chain. Retrofit turns each service interface
 * into an implementation, each service backs a repository, and the repositories, together with
 * shared preferences and the model adapter, feed the login use cases. No instance is cached here,
 * so callers must keep each result and pass it to the next factory method in order: service, then
 * repository, then use case. defaultCountryISO is the only state and is read only when building
 * the registration validation use case.
 */
package com.teldatec.identity.di

import app.config.AuthTokenStore
import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.identity.data.repository.country.IUserCountryRepository
import com.teldatec.identity.data.repository.country.UserCountryRepository
import com.teldatec.identity.data.repository.country.UserCountryService
import com.teldatec.identity.data.repository.login.auth.AuthRepository
import com.teldatec.identity.data.repository.login.auth.AuthService
import com.teldatec.identity.data.repository.login.auth.IAuthRepository
import com.teldatec.identity.data.repository.login.otp.IOtpRepository
import com.teldatec.identity.data.repository.login.otp.OtpRepository
import com.teldatec.identity.data.repository.login.otp.OtpService
import com.teldatec.identity.data.repository.registration.usecase.RegistrationValidationUseCase
import com.teldatec.identity.domain.login.models.login.LoginModelsAdapter
import com.teldatec.identity.ui.login.analytics.ILoginAnalytics
import com.teldatec.identity.ui.login.analytics.LoginFormAnalytics
import com.teldatec.identity.ui.registration.analytics.IRegisterAnalytics
import com.teldatec.identity.usecase.login.BioMetricLoginHelper
import com.teldatec.identity.usecase.login.LocalDataManager
import com.teldatec.identity.usecase.login.LoginLocalDataManagerImpl
import com.teldatec.identity.usecase.login.auth.FindCustomerUseCase
import com.teldatec.identity.usecase.login.auth.LogoutUseCase
import com.teldatec.identity.usecase.login.auth.OtpLoginUseCase
import com.teldatec.identity.usecase.login.auth.PasswordLoginUseCase
import com.teldatec.identity.usecase.login.auth.UpdateCountryOfOperationUseCase
import com.teldatec.identity.usecase.login.otp.SendOtpUseCase
import com.teldatec.identity.usecase.login.social_login.FacebookLoginUseCase
import retrofit2.Retrofit

/**
 * Fixed at construction and handed to every RegistrationValidationUseCase this class creates.
 */
class LoginModuleV2(
    val defaultCountryISO: String
) {

    /**
     * Facebook login depends on the LocalDataManager from getLoginLocalDataManager rather than on
     * a repository.
     */
    fun getFaceLoginUseCase(localDataManager: LocalDataManager): FacebookLoginUseCase =
        FacebookLoginUseCase(localDataManager)

    fun getBiometricUseCase(baseSharedPreferences: BaseSharedPreferences): BioMetricLoginHelper =
        BioMetricLoginHelper(baseSharedPreferences)


    /**
     * Combines login and registration analytics into one LoginFormAnalytics so the login form can
     * report to both.
     */
    fun getLoginAnalytics(
        loginAnalytics: ILoginAnalytics,
        registrationAnalytics: IRegisterAnalytics
    ): LoginFormAnalytics = LoginFormAnalytics(loginAnalytics, registrationAnalytics)

    fun getRegistrationValidationUseCase(): RegistrationValidationUseCase {
        return RegistrationValidationUseCase(defaultCountryISO)
    }

    /**
     * Retrofit creates an implementation of the AuthService interface at runtime, and
     * getAuthRepository takes this result as its input.
     */
    fun getAuthService(retrofit: Retrofit): AuthService =
        retrofit.create<AuthService>(AuthService::class.java)

    fun getAuthRepository(authService: AuthService): IAuthRepository =
        AuthRepository(authService)

    /**
     * The find-customer, password-login and OTP-login use cases take the same three dependencies,
     * so one IAuthRepository from getAuthRepository can serve all of them.
     */
    fun getFindCustomerUseCase(
        authRepository: IAuthRepository,
        sharedPreferences: BaseSharedPreferences,
        loginModelsAdapter: LoginModelsAdapter
    ): FindCustomerUseCase =
        FindCustomerUseCase(authRepository, sharedPreferences, loginModelsAdapter)

    fun getPasswordLoginUseCase(
        authRepository: IAuthRepository,
        sharedPreferences: BaseSharedPreferences,
        loginModelsAdapter: LoginModelsAdapter
    ): PasswordLoginUseCase =
        PasswordLoginUseCase(authRepository, sharedPreferences, loginModelsAdapter)

    fun getOtpLoginUseCase(
        authRepository: IAuthRepository,
        sharedPreferences: BaseSharedPreferences,
        loginModelsAdapter: LoginModelsAdapter
    ): OtpLoginUseCase {
        return OtpLoginUseCase(authRepository, sharedPreferences, loginModelsAdapter)
    }

    /**
     * Starts the OTP chain, whose service is wrapped by getIOtpRepository and then consumed by
     * getOtpUseCase.
     */
    fun getOtpService(retrofit: Retrofit): OtpService =
        retrofit.create<OtpService>(OtpService::class.java)

    fun getIOtpRepository(otpService: OtpService): IOtpRepository =
        OtpRepository(otpService)

    fun getOtpUseCase(
        otpRepository: IOtpRepository,
        sharedPreferences: BaseSharedPreferences,
        loginModelsAdapter: LoginModelsAdapter
    ): SendOtpUseCase =
        SendOtpUseCase(otpRepository, loginModelsAdapter)

    /**
     * Starts the country chain, whose service is wrapped by getUserCountryRepository for
     * country-of-operation updates.
     */
    fun getUserCountryService(retrofit: Retrofit): UserCountryService =
        retrofit.create<UserCountryService>(UserCountryService::class.java)

    fun getUserCountryRepository(userCountryService: UserCountryService): IUserCountryRepository =
        UserCountryRepository(userCountryService)

    fun getUpdateCountryOfOperationUseCase(
        authRepository: UserCountryRepository,
        sharedPreferences: BaseSharedPreferences,
    ): UpdateCountryOfOperationUseCase =
        UpdateCountryOfOperationUseCase(authRepository, sharedPreferences)


    /**
     * Pairs the auth repository with the AuthTokenStore, the same store type that
     * getLoginLocalDataManager uses.
     */
    fun getLogoutUseCase(
        authRepository: IAuthRepository,
        auth0DataHelper: AuthTokenStore
    ): LogoutUseCase =
        LogoutUseCase(authRepository, auth0DataHelper)

    /**
     * Returns the LoginLocalDataManagerImpl behind the LocalDataManager interface, the form that
     * getFaceLoginUseCase expects.
     */
    fun getLoginLocalDataManager(
        auth0DataHelper: AuthTokenStore,
        baseSharedPreferences: BaseSharedPreferences
    ): LocalDataManager =
        LoginLocalDataManagerImpl(auth0DataHelper, baseSharedPreferences)

}
