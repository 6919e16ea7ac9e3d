/*
 * Creates the registration objects by hand in a fixed chain. Retrofit builds the
 * NewRegistrationServices implementation, a RegistrationRepository wraps it, and that repository
 * feeds both the customer-check and post-register use cases. The class holds no state and caches
 * nothing, so callers keep each result and pass it to the next step.
 */
package com.teldatec.identity.di

import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.Labeled
import com.teldatec.identity.data.login.AuthenticationHelper
import com.teldatec.identity.data.registration.GetCustomerCheckUseCase
import com.teldatec.identity.data.registration.PostRegisterUseCase
import com.teldatec.identity.data.repository.registration.IRegistrationRepository
import com.teldatec.identity.data.repository.registration.NewRegistrationServices
import com.teldatec.identity.data.repository.registration.RegistrationRepository
import retrofit2.Retrofit

class RegistrationModuleV2 {

    fun getRegistrationService(retrofit: Retrofit): NewRegistrationServices {
        return retrofit.create(NewRegistrationServices::class.java)
    }

    fun getRegistrationRepository(registrationService: NewRegistrationServices): IRegistrationRepository {
        return RegistrationRepository(registrationService)
    }

    fun getCustomerCheckUseCase(registrationRepository: IRegistrationRepository): GetCustomerCheckUseCase {
        return GetCustomerCheckUseCase(registrationRepository)
    }

    /**
     * Post-registration also needs the Labeled value, the authentication helper and shared
     * preferences, which are forwarded in the constructor's order.
     */
    fun postRegisterUseCase(
        registrationRepository: IRegistrationRepository,
        phoneNumberRepo: Labeled,
        authenticationHelper: AuthenticationHelper,
        baseSharedPreferences: BaseSharedPreferences
    ): PostRegisterUseCase {
        return PostRegisterUseCase(
            registrationRepository,
            phoneNumberRepo,
            authenticationHelper,
            baseSharedPreferences
        )
    }

}
