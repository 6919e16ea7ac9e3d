/*
 * Supplies registration dependencies to Dagger. Three Retrofit service interfaces are created from
 * the injected Retrofit instance. Those services are then passed, together with other injected
 * objects, into a RegistrationViewModel2. No method carries a scope annotation, so Dagger calls it
 * again for each injection request, yielding a fresh view model and fresh service proxies each
 * time.
 */
package di.modules2

import android.app.Application
import app.contentcards.AnalyticsTracker
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.Labeled
import com.cysanex.base.utils.SchedulerProvider
import com.teldatec.identity.data.login.AuthenticationHelper
import com.teldatec.identity.data.repository.registration.RegistrationServicesV1
import com.teldatec.identity.data.repository.registration.RegistrationServicesV2
import com.teldatec.identity.data.repository.registration.RegistrationServicesV3
import com.teldatec.identity.ui.registration.analytics.IRegisterAnalytics
import dagger.Module
import dagger.Provides
import registration.RegistrationViewModel2
import retrofit2.Retrofit

@Module
class RegistrationModule {
    @Provides
    fun provideRegistrationServicesV2(
        retrofit: Retrofit
    ): RegistrationServicesV2 = retrofit.create(RegistrationServicesV2::class.java)


    /**
     * Arguments go to the constructor by position, so their order here must match
     * RegistrationViewModel2's parameter order. The three services it takes come from the Retrofit
     * providers in this module.
     */
    @Provides
    fun provideRegistrationUseCase(
        app: Application,
        scheduler: SchedulerProvider,
        servicesV2: RegistrationServicesV2,
        servicesV1: RegistrationServicesV1,
        servicesV3: RegistrationServicesV3,
        authenticationHelper: AuthenticationHelper,
        registrationAnalytics: IRegisterAnalytics,
        phoneNumberRepo: Labeled,
        brazeRepo: AnalyticsTracker,
        sharedPreferences: BaseSharedPreferences
    ): RegistrationViewModel2 = RegistrationViewModel2(
        app,
        scheduler,
        servicesV2,
        servicesV1,
        servicesV3,
        authenticationHelper,registrationAnalytics,phoneNumberRepo,brazeRepo,sharedPreferences
    )

    @Provides
    fun provideRegistrationServicesV3(
        retrofit: Retrofit
    ): RegistrationServicesV3 = retrofit.create(RegistrationServicesV3::class.java)

    @Provides
    fun provideRegistrationServicesV1(
        retrofit: Retrofit
    ): RegistrationServicesV1 = retrofit.create(RegistrationServicesV1::class.java)
}
